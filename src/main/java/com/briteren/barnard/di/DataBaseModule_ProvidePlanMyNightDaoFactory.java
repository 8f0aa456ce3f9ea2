/*
 * Gives out a PlanMyNightDao by asking appDatabaseProvider for an AppDatabase on every get() call
 * and passing it to the module's providePlanMyNightDao.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.barnard.data.datasource.local.dao.PlanMyNightDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvidePlanMyNightDaoFactory implements Provider<PlanMyNightDao> {
  private final DataBaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DataBaseModule_ProvidePlanMyNightDaoFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PlanMyNightDao get() {
    return providePlanMyNightDao(module, appDatabaseProvider.get());
  }

  /**
   * Callable without a factory; the module's result goes through a null check, and an exception is
   * thrown if it is null.
   */
  public static PlanMyNightDao providePlanMyNightDao(DataBaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providePlanMyNightDao(appDatabase));
  }
}
