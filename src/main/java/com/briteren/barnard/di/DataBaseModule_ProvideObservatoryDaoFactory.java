/*
 * Supplies an ObservatoryDao by passing an AppDatabase, requested from appDatabaseProvider on each
 * get() call, to the module's provideObservatoryDao.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.barnard.data.datasource.local.dao.ObservatoryDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideObservatoryDaoFactory implements Provider<ObservatoryDao> {
  private final DataBaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Only stores references; the database is fetched later, in get().
   */
  public DataBaseModule_ProvideObservatoryDaoFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ObservatoryDao get() {
    return provideObservatoryDao(module, appDatabaseProvider.get());
  }

  public static ObservatoryDao provideObservatoryDao(DataBaseModule instance,
      AppDatabase appDatabase) {
    // Throws if the module gives back null instead of the DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideObservatoryDao(appDatabase));
  }
}
