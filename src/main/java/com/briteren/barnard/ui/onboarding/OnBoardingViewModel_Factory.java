/*
 * Builds OnBoardingViewModel from a location repository, an observatory repository and a user
 * repository, each held as a Provider. The constructor stores the providers without resolving
 * them. get() resolves all three and passes them to newInstance, which calls the
 * OnBoardingViewModel constructor. newInstance can also be called directly with values that are
 * already built.
 */
package com.briteren.barnard.ui.onboarding;

import com.briteren.barnard.data.repository.LocationRepository;
import com.briteren.barnard.data.repository.ObservatoryRepository;
import com.briteren.barnard.data.repository.UserRepository;

import dagger.internal.Provider;

public final class OnBoardingViewModel_Factory implements Provider<OnBoardingViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ObservatoryRepository> observatoryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OnBoardingViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<ObservatoryRepository> observatoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.observatoryRepositoryProvider = observatoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // All three providers are resolved on every call, so each call returns a new
    // OnBoardingViewModel. The argument order must match newInstance's parameters.
    return newInstance(locationRepositoryProvider.get(), observatoryRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static OnBoardingViewModel newInstance(LocationRepository locationRepository,
      ObservatoryRepository observatoryRepository, UserRepository userRepository) {
    return new OnBoardingViewModel(locationRepository, observatoryRepository, userRepository);
  }
}
