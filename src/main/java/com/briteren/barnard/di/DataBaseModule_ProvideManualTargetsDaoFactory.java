/*
 * Produces a ManualTargetsDao by handing an AppDatabase, fetched from appDatabaseProvider on each
 * get() call, to the module's provideManualTargetsDao.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.barnard.data.datasource.local.dao.ManualTargetsDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideManualTargetsDaoFactory implements Provider<ManualTargetsDao> {
  private final DataBaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Keeps references only; no AppDatabase is requested until get() runs.
   */
  public DataBaseModule_ProvideManualTargetsDaoFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ManualTargetsDao get() {
    return provideManualTargetsDao(module, appDatabaseProvider.get());
  }

  public static ManualTargetsDao provideManualTargetsDao(DataBaseModule instance,
      AppDatabase appDatabase) {
    // Throws if the module returns null instead of the DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideManualTargetsDao(appDatabase));
  }
}
