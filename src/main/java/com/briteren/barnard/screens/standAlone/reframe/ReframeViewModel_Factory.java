/*
 * Builds ReframeViewModel from a UserRepository and an ObservationSessionCache. The constructor
 * stores one Provider for each, and get() pulls a fresh value from both on every call before
 * delegating to newInstance.
 */
package com.briteren.barnard.screens.standAlone.reframe;

import com.briteren.barnard.data.datasource.cache.sessions.observation.ObservationSessionCache;
import com.briteren.barnard.data.repository.UserRepository;

import dagger.internal.Provider;

public final class ReframeViewModel_Factory implements Provider {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObservationSessionCache> observationSessionCacheProvider;

  public ReframeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ObservationSessionCache> observationSessionCacheProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.observationSessionCacheProvider = observationSessionCacheProvider;
  }

  @Override
  public ReframeViewModel get() {
    // Whether two view models share the same repository or cache depends entirely on the scope of
    // the providers passed to the constructor.
    return newInstance(userRepositoryProvider.get(), observationSessionCacheProvider.get());
  }

  public static ReframeViewModel newInstance(UserRepository userRepository,
      ObservationSessionCache observationSessionCache) {
    return new ReframeViewModel(userRepository, observationSessionCache);
  }
}
