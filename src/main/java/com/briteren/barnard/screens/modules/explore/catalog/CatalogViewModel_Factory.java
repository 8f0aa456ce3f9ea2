/*
 * Builds CatalogViewModel objects. The constructor keeps a catalog repository provider and an
 * observatory repository provider, and get() resolves both, catalog first, then passes them
 * through newInstance to the CatalogViewModel constructor.
 */
package com.briteren.barnard.screens.modules.explore.catalog;

import com.briteren.barnard.data.repository.ObservatoryRepositoryV2;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;

import dagger.internal.Provider;

public final class CatalogViewModel_Factory implements Provider {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ObservatoryRepositoryV2> observatoryRepositoryProvider;

  public CatalogViewModel_Factory(Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ObservatoryRepositoryV2> observatoryRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.observatoryRepositoryProvider = observatoryRepositoryProvider;
  }

  @Override
  public CatalogViewModel get() {
    // Each call makes a new CatalogViewModel; the repositories it receives are whatever the
    // providers return at that moment.
    return newInstance(catalogRepositoryProvider.get(), observatoryRepositoryProvider.get());
  }

  public static CatalogViewModel newInstance(CatalogRepository catalogRepository,
      ObservatoryRepositoryV2 observatoryRepository) {
    return new CatalogViewModel(catalogRepository, observatoryRepository);
  }
}
