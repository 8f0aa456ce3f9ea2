/*
 * Yields an ObservationImageDao: each get() call asks appDatabaseProvider for an AppDatabase and
 * gives it to the module's provideObservationImageDao.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.barnard.data.datasource.local.dao.ObservationImageDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideObservationImageDaoFactory implements Provider<ObservationImageDao> {
  private final DataBaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DataBaseModule_ProvideObservationImageDaoFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ObservationImageDao get() {
    return provideObservationImageDao(module, appDatabaseProvider.get());
  }

  /**
   * Usable without a factory instance, given a database directly; a null DAO from the module is
   * turned into an exception by checkNotNullFromProvides.
   */
  public static ObservationImageDao provideObservationImageDao(DataBaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideObservationImageDao(appDatabase));
  }
}
