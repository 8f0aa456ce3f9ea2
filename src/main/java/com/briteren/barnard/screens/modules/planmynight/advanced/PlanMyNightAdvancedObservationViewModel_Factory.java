/*
 * Builds PlanMyNightAdvancedObservationViewModel instances for Dagger. The factory holds five
 * providers and does not touch them until get() is called. Each get() asks every provider for a
 * value and hands all five to the static newInstance, which calls the view model constructor. Code
 * that already holds the five dependencies can call newInstance directly without a factory.
 */
package com.briteren.barnard.screens.modules.planmynight.advanced;

import com.briteren.barnard.core.user.UserManager;
import com.briteren.barnard.data.repository.ManualTargetRepository;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;
import com.briteren.barnard.data.repository.mosaic.MosaicRepository;
import com.briteren.barnard.domain.converters.mosaic.MosaicFieldConverter;

import dagger.internal.Provider;

public final class PlanMyNightAdvancedObservationViewModel_Factory implements Provider {
  /**
   * None of these providers is read in the constructor, so each dependency is resolved when get()
   * runs rather than when the factory is created.
   */
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ManualTargetRepository> manualTargetRepositoryProvider;

  private final Provider<MosaicRepository> mosaicRepositoryProvider;

  private final Provider<MosaicFieldConverter> mosaicFieldConverterProvider;

  private final Provider<UserManager> userManagerProvider;

  public PlanMyNightAdvancedObservationViewModel_Factory(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ManualTargetRepository> manualTargetRepositoryProvider,
      Provider<MosaicRepository> mosaicRepositoryProvider,
      Provider<MosaicFieldConverter> mosaicFieldConverterProvider,
      Provider<UserManager> userManagerProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.manualTargetRepositoryProvider = manualTargetRepositoryProvider;
    this.mosaicRepositoryProvider = mosaicRepositoryProvider;
    this.mosaicFieldConverterProvider = mosaicFieldConverterProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PlanMyNightAdvancedObservationViewModel get() {
    // Provider values are fetched left to right in constructor order: catalog, manual target,
    // mosaic, mosaic field converter, user manager. A reordering here or in newInstance would
    // mismatch the constructor's parameters.
    return newInstance(catalogRepositoryProvider.get(), manualTargetRepositoryProvider.get(), mosaicRepositoryProvider.get(), mosaicFieldConverterProvider.get(), userManagerProvider.get());
  }

  public static PlanMyNightAdvancedObservationViewModel newInstance(
      CatalogRepository catalogRepository, ManualTargetRepository manualTargetRepository,
      MosaicRepository mosaicRepository, MosaicFieldConverter mosaicFieldConverter,
      UserManager userManager) {
    // The parameter order of this method must stay identical to the view model constructor's,
    // because get() relies on it.
    return new PlanMyNightAdvancedObservationViewModel(catalogRepository, manualTargetRepository, mosaicRepository, mosaicFieldConverter, userManager);
  }
}
