/*
 * Creates InstrumentResumableObservationsViewModel objects from three providers: one for catalog
 * data, one for manual targets and one for the resume-check use case. The constructor only stores
 * them. Each get call resolves all three and passes them to newInstance in constructor order.
 */
package com.briteren.barnard.ui.companion;

import com.briteren.barnard.data.repository.ManualTargetRepository;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;
import com.briteren.barnard.domain.usecase.moon.CanResumeObservationUseCase;

import dagger.internal.Provider;

public final class InstrumentResumableObservationsViewModel_Factory implements Provider<InstrumentResumableObservationsViewModel> {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ManualTargetRepository> manualTargetRepositoryProvider;

  private final Provider<CanResumeObservationUseCase> resumeObservationUseCaseProvider;

  public InstrumentResumableObservationsViewModel_Factory(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ManualTargetRepository> manualTargetRepositoryProvider,
      Provider<CanResumeObservationUseCase> resumeObservationUseCaseProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.manualTargetRepositoryProvider = manualTargetRepositoryProvider;
    this.resumeObservationUseCaseProvider = resumeObservationUseCaseProvider;
  }

  /**
   * Providers are asked in catalog, manual target, then use case order; an exception from one
   * stops the later ones from being asked.
   */
  @Override
  public InstrumentResumableObservationsViewModel get() {
    return newInstance(catalogRepositoryProvider.get(), manualTargetRepositoryProvider.get(), resumeObservationUseCaseProvider.get());
  }

  /**
   * Builds the view model directly for callers that hold all three dependencies; the argument
   * order mirrors the constructor.
   */
  public static InstrumentResumableObservationsViewModel newInstance(
      CatalogRepository catalogRepository, ManualTargetRepository manualTargetRepository,
      CanResumeObservationUseCase resumeObservationUseCase) {
    return new InstrumentResumableObservationsViewModel(catalogRepository, manualTargetRepository, resumeObservationUseCase);
  }
}
