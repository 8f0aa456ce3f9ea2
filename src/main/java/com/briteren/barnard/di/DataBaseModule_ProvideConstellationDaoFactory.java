/*
 * Yields a ConstellationDao: each get() takes an AppDatabase from appDatabaseProvider and hands it
 * to the module's provideConstellationDao.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.catalog.data.dao.ConstellationDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideConstellationDaoFactory implements Provider<ConstellationDao> {
  private final DataBaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Stores the module and the provider only; the database is first requested in get().
   */
  public DataBaseModule_ProvideConstellationDaoFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ConstellationDao get() {
    return provideConstellationDao(module, appDatabaseProvider.get());
  }

  public static ConstellationDao provideConstellationDao(DataBaseModule instance,
      AppDatabase appDatabase) {
    // A null from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideConstellationDao(appDatabase));
  }
}
