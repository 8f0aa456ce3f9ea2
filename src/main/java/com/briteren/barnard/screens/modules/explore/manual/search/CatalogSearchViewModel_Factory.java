/*
 * Builds CatalogSearchViewModel objects from three dependencies: a catalog repository, a manual
 * target converter and a user repository. The constructor stores a provider for each; get()
 * resolves them in that order and hands them to newInstance, which calls the
 * CatalogSearchViewModel constructor.
 */
package com.briteren.barnard.screens.modules.explore.manual.search;

import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;
import com.briteren.barnard.domain.converters.manualTarget.ManualTargetConverter;

import dagger.internal.Provider;

public final class CatalogSearchViewModel_Factory implements Provider {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ManualTargetConverter> converterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CatalogSearchViewModel_Factory(Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ManualTargetConverter> converterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.converterProvider = converterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CatalogSearchViewModel get() {
    // Creates a new view model on each call; the order of the resolved values must match the
    // parameter order of newInstance, or the arguments will not line up with their types.
    return newInstance(catalogRepositoryProvider.get(), converterProvider.get(), userRepositoryProvider.get());
  }

  public static CatalogSearchViewModel newInstance(CatalogRepository catalogRepository,
      ManualTargetConverter converter, UserRepository userRepository) {
    return new CatalogSearchViewModel(catalogRepository, converter, userRepository);
  }
}
