/*
 * Creates PlanMyNightDateViewModel instances for Dagger from two providers, one for the
 * observatory repository and one for the sun-detail use case. get() resolves both at call time and
 * passes them, in constructor order, to the static newInstance.
 */
package com.briteren.barnard.screens.modules.planmynight.date;

import com.briteren.barnard.data.repository.ObservatoryRepositoryV2;
import com.briteren.barnard.domain.usecase.GetSunDetailLifetime;

import dagger.internal.Provider;

public final class PlanMyNightDateViewModel_Factory implements Provider {
  private final Provider<ObservatoryRepositoryV2> observatoryRepositoryProvider;

  private final Provider<GetSunDetailLifetime> getSunDetailLifetimeProvider;

  public PlanMyNightDateViewModel_Factory(
      Provider<ObservatoryRepositoryV2> observatoryRepositoryProvider,
      Provider<GetSunDetailLifetime> getSunDetailLifetimeProvider) {
    this.observatoryRepositoryProvider = observatoryRepositoryProvider;
    this.getSunDetailLifetimeProvider = getSunDetailLifetimeProvider;
  }

  @Override
  public PlanMyNightDateViewModel get() {
    // The observatory repository comes first and the sun-detail use case second, matching
    // newInstance and the constructor.
    return newInstance(observatoryRepositoryProvider.get(), getSunDetailLifetimeProvider.get());
  }

  public static PlanMyNightDateViewModel newInstance(
      ObservatoryRepositoryV2 observatoryRepository, GetSunDetailLifetime getSunDetailLifetime) {
    return new PlanMyNightDateViewModel(observatoryRepository, getSunDetailLifetime);
  }
}
