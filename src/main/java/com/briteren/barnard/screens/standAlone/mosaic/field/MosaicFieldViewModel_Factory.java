/*
 * Builds MosaicFieldViewModel instances from six providers that the constructor stores as fields
 * without calling them. Each get() call asks every provider for a value and passes the six values
 * to newInstance, which calls the view model constructor. Code that already holds the six
 * dependencies can call newInstance directly and skip the providers.
 */
package com.briteren.barnard.screens.standAlone.mosaic.field;

import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker;
import com.briteren.barnard.core.user.UserManager;
import com.briteren.barnard.data.repository.ManualTargetRepository;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;
import com.briteren.barnard.data.repository.mosaic.MosaicRepository;
import com.briteren.barnard.domain.converters.mosaic.MosaicFieldConverter;

import dagger.internal.Provider;

public final class MosaicFieldViewModel_Factory implements Provider<MosaicFieldViewModel> {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ManualTargetRepository> manualTargetRepositoryProvider;

  private final Provider<MosaicRepository> mosaicRepositoryProvider;

  private final Provider<MosaicFieldConverter> mosaicFieldConverterProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<InstrumentOperationChecker> instrumentOperationCheckerProvider;

  /**
   * Only stores the providers, so no dependency is created until get() runs.
   */
  public MosaicFieldViewModel_Factory(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ManualTargetRepository> manualTargetRepositoryProvider,
      Provider<MosaicRepository> mosaicRepositoryProvider,
      Provider<MosaicFieldConverter> mosaicFieldConverterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<InstrumentOperationChecker> instrumentOperationCheckerProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.manualTargetRepositoryProvider = manualTargetRepositoryProvider;
    this.mosaicRepositoryProvider = mosaicRepositoryProvider;
    this.mosaicFieldConverterProvider = mosaicFieldConverterProvider;
    this.userManagerProvider = userManagerProvider;
    this.instrumentOperationCheckerProvider = instrumentOperationCheckerProvider;
  }

  @Override
  public MosaicFieldViewModel get() {
    // Queries all six providers on every call, in constructor-parameter order, and returns a new
    // view model each time.
    return newInstance(catalogRepositoryProvider.get(), manualTargetRepositoryProvider.get(), mosaicRepositoryProvider.get(), mosaicFieldConverterProvider.get(), userManagerProvider.get(), instrumentOperationCheckerProvider.get());
  }

  /**
   * Argument order must match the MosaicFieldViewModel constructor: catalog repository, manual
   * target repository, mosaic repository, converter, user manager, operation checker.
   */
  public static MosaicFieldViewModel newInstance(CatalogRepository catalogRepository,
      ManualTargetRepository manualTargetRepository, MosaicRepository mosaicRepository,
      MosaicFieldConverter mosaicFieldConverter, UserManager userManager,
      InstrumentOperationChecker instrumentOperationChecker) {
    return new MosaicFieldViewModel(catalogRepository, manualTargetRepository, mosaicRepository, mosaicFieldConverter, userManager, instrumentOperationChecker);
  }
}
