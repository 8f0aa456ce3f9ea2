/*
 * Creates PlanMyNightDetailViewModel instances for Dagger. Six providers are stored unread in the
 * constructor. Each get() call resolves all six and forwards them to the static newInstance, which
 * invokes the view model constructor. Tests or other code holding the six dependencies can call
 * newInstance without going through providers.
 */
package com.briteren.barnard.screens.modules.planmynight.detail;

import com.briteren.barnard.data.repository.ManualTargetRepository;
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2;
import com.briteren.barnard.data.repository.UserRepository;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;
import com.briteren.barnard.data.repository.planmynight.PlanMyNightRepository;
import com.briteren.barnard.domain.converters.planMyNight.PlanMyNightConverter;

import dagger.internal.Provider;

public final class PlanMyNightDetailViewModel_Factory implements Provider {
  /**
   * The providers are stored as given and only dereferenced inside get(), so no dependency is
   * built when the factory itself is created.
   */
  private final Provider<ObservatoryRepositoryV2> observatoryRepositoryV2Provider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ManualTargetRepository> manualTargetRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PlanMyNightRepository> planMyNightRepositoryProvider;

  private final Provider<PlanMyNightConverter> planMyNightConverterProvider;

  public PlanMyNightDetailViewModel_Factory(
      Provider<ObservatoryRepositoryV2> observatoryRepositoryV2Provider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ManualTargetRepository> manualTargetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PlanMyNightRepository> planMyNightRepositoryProvider,
      Provider<PlanMyNightConverter> planMyNightConverterProvider) {
    this.observatoryRepositoryV2Provider = observatoryRepositoryV2Provider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.manualTargetRepositoryProvider = manualTargetRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.planMyNightRepositoryProvider = planMyNightRepositoryProvider;
    this.planMyNightConverterProvider = planMyNightConverterProvider;
  }

  @Override
  public PlanMyNightDetailViewModel get() {
    // The arguments go in order: observatory repository, catalog, manual target, user, plan
    // repository, converter. This order must match newInstance's parameters exactly or the call
    // will not compile or will mismatch.
    return newInstance(observatoryRepositoryV2Provider.get(), catalogRepositoryProvider.get(), manualTargetRepositoryProvider.get(), userRepositoryProvider.get(), planMyNightRepositoryProvider.get(), planMyNightConverterProvider.get());
  }

  public static PlanMyNightDetailViewModel newInstance(
      ObservatoryRepositoryV2 observatoryRepositoryV2, CatalogRepository catalogRepository,
      ManualTargetRepository manualTargetRepository, UserRepository userRepository,
      PlanMyNightRepository planMyNightRepository, PlanMyNightConverter planMyNightConverter) {
    // The parameters map one to one onto the view model constructor, so a change to that
    // constructor needs the same change here and in get().
    return new PlanMyNightDetailViewModel(observatoryRepositoryV2, catalogRepository, manualTargetRepository, userRepository, planMyNightRepository, planMyNightConverter);
  }
}
