/*
 * Creates ObservationInfoViewModel from a CatalogRepository. get resolves the repository provider
 * on every call and passes the result to newInstance, which always constructs a new view model.
 * Callers that already hold a repository can call newInstance directly.
 */
package com.briteren.barnard.screens.information;

import com.briteren.barnard.data.repository.catalog.CatalogRepository;

import dagger.internal.Provider;

public final class ObservationInfoViewModel_Factory implements Provider<ObservationInfoViewModel> {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  public ObservationInfoViewModel_Factory(Provider<CatalogRepository> catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public ObservationInfoViewModel get() {
    return newInstance(catalogRepositoryProvider.get());
  }

  public static ObservationInfoViewModel newInstance(CatalogRepository catalogRepository) {
    return new ObservationInfoViewModel(catalogRepository);
  }
}
