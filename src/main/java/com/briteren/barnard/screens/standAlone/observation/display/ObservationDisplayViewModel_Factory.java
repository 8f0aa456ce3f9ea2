/*
 * Builds ObservationDisplayViewModel instances from six providers that the constructor stores as
 * fields without calling them. Each get() call asks every provider for a value: repositories, the
 * user manager, the observation session cache and the resume-check use case. get() passes these
 * values to newInstance, which calls the view model constructor. newInstance can also be called
 * directly when all six dependencies are already in hand.
 */
package com.briteren.barnard.screens.standAlone.observation.display;

import com.briteren.barnard.core.user.UserManager;
import com.briteren.barnard.data.datasource.cache.sessions.observation.ObservationSessionCache;
import com.briteren.barnard.data.repository.ObservationImageRepository;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;
import com.briteren.barnard.domain.usecase.moon.CanResumeObservationUseCase;

import dagger.internal.Provider;

public final class ObservationDisplayViewModel_Factory implements Provider<ObservationDisplayViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ObservationSessionCache> observationSessionCacheProvider;

  private final Provider<ObservationImageRepository> observationImageRepositoryProvider;

  private final Provider<CanResumeObservationUseCase> resumeObservationUseCaseProvider;

  /**
   * Only stores the providers, so no dependency is created until get() runs.
   */
  public ObservationDisplayViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ObservationSessionCache> observationSessionCacheProvider,
      Provider<ObservationImageRepository> observationImageRepositoryProvider,
      Provider<CanResumeObservationUseCase> resumeObservationUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.observationSessionCacheProvider = observationSessionCacheProvider;
    this.observationImageRepositoryProvider = observationImageRepositoryProvider;
    this.resumeObservationUseCaseProvider = resumeObservationUseCaseProvider;
  }

  @Override
  public ObservationDisplayViewModel get() {
    // Queries all six providers on every call, in constructor-parameter order, and returns a new
    // view model each time.
    return newInstance(userRepositoryProvider.get(), userManagerProvider.get(), catalogRepositoryProvider.get(), observationSessionCacheProvider.get(), observationImageRepositoryProvider.get(), resumeObservationUseCaseProvider.get());
  }

  /**
   * Argument order must match the ObservationDisplayViewModel constructor: user repository, user
   * manager, catalog repository, session cache, image repository, use case.
   */
  public static ObservationDisplayViewModel newInstance(UserRepository userRepository,
      UserManager userManager, CatalogRepository catalogRepository,
      ObservationSessionCache observationSessionCache,
      ObservationImageRepository observationImageRepository,
      CanResumeObservationUseCase resumeObservationUseCase) {
    return new ObservationDisplayViewModel(userRepository, userManager, catalogRepository, observationSessionCache, observationImageRepository, resumeObservationUseCase);
  }
}
