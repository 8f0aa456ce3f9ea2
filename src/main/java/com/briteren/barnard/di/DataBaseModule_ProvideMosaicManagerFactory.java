/*
 * Returns a MosaicManager that the module's provideMosaicManager creates from an AppDatabase,
 * which get() requests from appDatabaseProvider on every call.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.catalog.data.manager.MosaicManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideMosaicManagerFactory implements Provider<MosaicManager> {
  private final DataBaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DataBaseModule_ProvideMosaicManagerFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MosaicManager get() {
    return provideMosaicManager(module, appDatabaseProvider.get());
  }

  /**
   * Static counterpart of get(); if the module gives back null, checkNotNullFromProvides throws
   * rather than returning it.
   */
  public static MosaicManager provideMosaicManager(DataBaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMosaicManager(appDatabase));
  }
}
