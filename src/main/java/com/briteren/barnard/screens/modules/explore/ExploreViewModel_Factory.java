/*
 * Builds ExploreViewModel objects for dependency injection. The constructor stores four providers,
 * and each get() call asks every provider for its value, in the order catalog, observatory, object
 * preference, user. It then hands those values to newInstance, which calls the ExploreViewModel
 * constructor with them.
 */
package com.briteren.barnard.screens.modules.explore;

import com.briteren.barnard.data.repository.ObjectPreferenceRepository;
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;

import dagger.internal.Provider;

public final class ExploreViewModel_Factory implements Provider {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get() runs, not
   * when the factory is built.
   */
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ObservatoryRepositoryV2> observatoryRepositoryProvider;

  private final Provider<ObjectPreferenceRepository> objectPreferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ExploreViewModel_Factory(Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ObservatoryRepositoryV2> observatoryRepositoryProvider,
      Provider<ObjectPreferenceRepository> objectPreferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.observatoryRepositoryProvider = observatoryRepositoryProvider;
    this.objectPreferenceRepositoryProvider = objectPreferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ExploreViewModel get() {
    // A new ExploreViewModel is created on every call; whether the repositories are shared between
    // calls depends on how each provider is scoped.
    return newInstance(catalogRepositoryProvider.get(), observatoryRepositoryProvider.get(), objectPreferenceRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Builds the view model straight from ready dependencies, so no providers are needed; the
   * parameter order matches the ExploreViewModel constructor.
   */
  public static ExploreViewModel newInstance(CatalogRepository catalogRepository,
      ObservatoryRepositoryV2 observatoryRepository,
      ObjectPreferenceRepository objectPreferenceRepository, UserRepository userRepository) {
    return new ExploreViewModel(catalogRepository, observatoryRepository, objectPreferenceRepository, userRepository);
  }
}
