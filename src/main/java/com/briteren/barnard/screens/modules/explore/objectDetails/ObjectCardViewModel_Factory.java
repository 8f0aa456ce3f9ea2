/*
 * Builds ObjectCardViewModel objects from a catalog repository, an object preference repository
 * and an instrument operation checker. The constructor stores one provider per dependency; get()
 * resolves all three in that order and forwards them to newInstance, which calls the
 * ObjectCardViewModel constructor.
 */
package com.briteren.barnard.screens.modules.explore.objectDetails;

import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker;
import com.briteren.barnard.data.repository.ObjectPreferenceRepository;
import com.briteren.barnard.data.repository.catalog.CatalogRepository;

import dagger.internal.Provider;

public final class ObjectCardViewModel_Factory implements Provider {
  /**
   * Providers are kept instead of values, so each dependency is looked up only when a view model
   * is requested, not when the factory is built.
   */
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ObjectPreferenceRepository> objectPreferenceRepositoryProvider;

  private final Provider<InstrumentOperationChecker> instrumentOperationCheckerProvider;

  public ObjectCardViewModel_Factory(Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ObjectPreferenceRepository> objectPreferenceRepositoryProvider,
      Provider<InstrumentOperationChecker> instrumentOperationCheckerProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.objectPreferenceRepositoryProvider = objectPreferenceRepositoryProvider;
    this.instrumentOperationCheckerProvider = instrumentOperationCheckerProvider;
  }

  @Override
  public ObjectCardViewModel get() {
    // Every call yields a new ObjectCardViewModel built from the providers' current values.
    return newInstance(catalogRepositoryProvider.get(), objectPreferenceRepositoryProvider.get(), instrumentOperationCheckerProvider.get());
  }

  /**
   * Static builder for when the three dependencies are already at hand; the parameter order
   * matches the ObjectCardViewModel constructor.
   */
  public static ObjectCardViewModel newInstance(CatalogRepository catalogRepository,
      ObjectPreferenceRepository objectPreferenceRepository,
      InstrumentOperationChecker instrumentOperationChecker) {
    return new ObjectCardViewModel(catalogRepository, objectPreferenceRepository, instrumentOperationChecker);
  }
}
