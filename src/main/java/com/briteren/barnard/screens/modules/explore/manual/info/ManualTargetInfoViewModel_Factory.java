/*
 * Builds ManualTargetInfoViewModel objects from a manual target repository and an instrument
 * operation checker. The constructor keeps both providers; get() resolves the repository, then the
 * checker, and passes them to newInstance, which calls the view model constructor.
 */
package com.briteren.barnard.screens.modules.explore.manual.info;

import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker;
import com.briteren.barnard.data.repository.ManualTargetRepository;

import dagger.internal.Provider;

public final class ManualTargetInfoViewModel_Factory implements Provider {
  private final Provider<ManualTargetRepository> targetsRepositoryProvider;

  private final Provider<InstrumentOperationChecker> instrumentOperationCheckerProvider;

  public ManualTargetInfoViewModel_Factory(
      Provider<ManualTargetRepository> targetsRepositoryProvider,
      Provider<InstrumentOperationChecker> instrumentOperationCheckerProvider) {
    this.targetsRepositoryProvider = targetsRepositoryProvider;
    this.instrumentOperationCheckerProvider = instrumentOperationCheckerProvider;
  }

  @Override
  public ManualTargetInfoViewModel get() {
    // Dependencies are resolved on each call rather than when the factory is built, so every call
    // builds a new view model from the providers' current values.
    return newInstance(targetsRepositoryProvider.get(), instrumentOperationCheckerProvider.get());
  }

  public static ManualTargetInfoViewModel newInstance(ManualTargetRepository targetsRepository,
      InstrumentOperationChecker instrumentOperationChecker) {
    return new ManualTargetInfoViewModel(targetsRepository, instrumentOperationChecker);
  }
}
