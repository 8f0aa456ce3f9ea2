/*
 * Creates PlanMyNightViewModel instances for Dagger from six providers covering catalog,
 * observatory, plan, graph converter, manual target and object preference sources. The constructor
 * only stores the providers. Each get() resolves all of them at that moment and passes the values
 * to the static newInstance, which calls the view model constructor in the same order. newInstance
 * can also be used directly when the dependencies are already at hand.
 */
package com.briteren.barnard.screens.modules.planmynight.graphplan;

import com.briteren.barnard.data.repository.ManualTargetRepository;
import com.briteren.barnard.data.repository.ObjectPreferenceRepository;
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;
import com.briteren.barnard.data.repository.planmynight.PlanMyNightRepository;
import com.briteren.barnard.domain.converters.planMyNight.PlanMyNightGraphConverter;

import dagger.internal.Provider;

public final class PlanMyNightViewModel_Factory implements Provider {
  /**
   * Each provider is dereferenced only in get(), so every call to get() may yield new dependency
   * instances, depending on how the providers are scoped.
   */
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ObservatoryRepositoryV2> observatoryRepositoryProvider;

  private final Provider<PlanMyNightRepository> planMyNightRepositoryProvider;

  private final Provider<PlanMyNightGraphConverter> planMyNightGraphConverterProvider;

  private final Provider<ManualTargetRepository> manualTargetRepositoryProvider;

  private final Provider<ObjectPreferenceRepository> objectPreferenceRepositoryProvider;

  public PlanMyNightViewModel_Factory(Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ObservatoryRepositoryV2> observatoryRepositoryProvider,
      Provider<PlanMyNightRepository> planMyNightRepositoryProvider,
      Provider<PlanMyNightGraphConverter> planMyNightGraphConverterProvider,
      Provider<ManualTargetRepository> manualTargetRepositoryProvider,
      Provider<ObjectPreferenceRepository> objectPreferenceRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.observatoryRepositoryProvider = observatoryRepositoryProvider;
    this.planMyNightRepositoryProvider = planMyNightRepositoryProvider;
    this.planMyNightGraphConverterProvider = planMyNightGraphConverterProvider;
    this.manualTargetRepositoryProvider = manualTargetRepositoryProvider;
    this.objectPreferenceRepositoryProvider = objectPreferenceRepositoryProvider;
  }

  @Override
  public PlanMyNightViewModel get() {
    // The order is catalog, observatory, plan repository, graph converter, manual target, object
    // preference. A swap of two arguments of the same type would compile silently only if the
    // types matched, so keep this in step with newInstance.
    return newInstance(catalogRepositoryProvider.get(), observatoryRepositoryProvider.get(), planMyNightRepositoryProvider.get(), planMyNightGraphConverterProvider.get(), manualTargetRepositoryProvider.get(), objectPreferenceRepositoryProvider.get());
  }

  public static PlanMyNightViewModel newInstance(CatalogRepository catalogRepository,
      ObservatoryRepositoryV2 observatoryRepository, PlanMyNightRepository planMyNightRepository,
      PlanMyNightGraphConverter planMyNightGraphConverter,
      ManualTargetRepository manualTargetRepository,
      ObjectPreferenceRepository objectPreferenceRepository) {
    // This method mirrors the view model constructor argument for argument, so any change to that
    // constructor must be repeated here and in get().
    return new PlanMyNightViewModel(catalogRepository, observatoryRepository, planMyNightRepository, planMyNightGraphConverter, manualTargetRepository, objectPreferenceRepository);
  }
}
