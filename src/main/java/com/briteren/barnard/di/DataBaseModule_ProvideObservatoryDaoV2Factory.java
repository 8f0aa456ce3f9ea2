/*
 * Produces an ObservatoryDaoV2, a type separate from ObservatoryDao, from the module's
 * provideObservatoryDaoV2, fed with an AppDatabase that get() takes from appDatabaseProvider on
 * every call.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.barnard.data.datasource.local.dao.ObservatoryDaoV2;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideObservatoryDaoV2Factory implements Provider<ObservatoryDaoV2> {
  private final DataBaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DataBaseModule_ProvideObservatoryDaoV2Factory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ObservatoryDaoV2 get() {
    return provideObservatoryDaoV2(module, appDatabaseProvider.get());
  }

  /**
   * Static form of get(); a null result from the module throws rather than being returned.
   */
  public static ObservatoryDaoV2 provideObservatoryDaoV2(DataBaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideObservatoryDaoV2(appDatabase));
  }
}
