/*
 * Creates PlannedNightViewModel instances for Dagger from five providers, including a local user
 * data source alongside the observatory, manual target and plan repositories and the plan
 * converter. The constructor only stores the providers. Each get() resolves them all at that
 * moment and forwards the values to the static newInstance, which calls the view model constructor
 * in the same order.
 */
package com.briteren.barnard.screens.modules.planmynight.planned;

import com.briteren.barnard.data.datasource.local.UserLocalDataSource;
import com.briteren.barnard.data.repository.ManualTargetRepository;
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2;
import com.briteren.barnard.data.repository.planmynight.PlanMyNightRepository;
import com.briteren.barnard.domain.converters.planMyNight.PlanMyNightConverter;

import dagger.internal.Provider;

public final class PlannedNightViewModel_Factory implements Provider {
  /**
   * Held unread until get(), so creating the factory builds no dependency.
   */
  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<ObservatoryRepositoryV2> observatoryRepositoryV2Provider;

  private final Provider<ManualTargetRepository> manualTargetRepositoryProvider;

  private final Provider<PlanMyNightRepository> planMyNightRepositoryProvider;

  private final Provider<PlanMyNightConverter> planMyNightConverterProvider;

  public PlannedNightViewModel_Factory(Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<ObservatoryRepositoryV2> observatoryRepositoryV2Provider,
      Provider<ManualTargetRepository> manualTargetRepositoryProvider,
      Provider<PlanMyNightRepository> planMyNightRepositoryProvider,
      Provider<PlanMyNightConverter> planMyNightConverterProvider) {
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.observatoryRepositoryV2Provider = observatoryRepositoryV2Provider;
    this.manualTargetRepositoryProvider = manualTargetRepositoryProvider;
    this.planMyNightRepositoryProvider = planMyNightRepositoryProvider;
    this.planMyNightConverterProvider = planMyNightConverterProvider;
  }

  @Override
  public PlannedNightViewModel get() {
    // The arguments go in order: user local data source, observatory repository, manual target,
    // plan repository, converter. This order must match newInstance and the constructor.
    return newInstance(userLocalDataSourceProvider.get(), observatoryRepositoryV2Provider.get(), manualTargetRepositoryProvider.get(), planMyNightRepositoryProvider.get(), planMyNightConverterProvider.get());
  }

  public static PlannedNightViewModel newInstance(UserLocalDataSource userLocalDataSource,
      ObservatoryRepositoryV2 observatoryRepositoryV2,
      ManualTargetRepository manualTargetRepository,
      PlanMyNightRepository planMyNightRepository, PlanMyNightConverter planMyNightConverter) {
    // Kept argument for argument in line with the view model constructor, so a constructor change
    // must be repeated here and in get().
    return new PlannedNightViewModel(userLocalDataSource, observatoryRepositoryV2, manualTargetRepository, planMyNightRepository, planMyNightConverter);
  }
}
