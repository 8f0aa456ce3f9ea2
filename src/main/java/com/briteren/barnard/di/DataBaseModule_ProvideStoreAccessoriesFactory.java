/*
 * Supplies a StoreAccessoriesDao by passing an AppDatabase, taken from appDatabaseProvider on each
 * get() call, to the module method provideStoreAccessories.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.barnard.data.datasource.local.dao.StoreAccessoriesDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideStoreAccessoriesFactory implements Provider<StoreAccessoriesDao> {
  private final DataBaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DataBaseModule_ProvideStoreAccessoriesFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StoreAccessoriesDao get() {
    return provideStoreAccessories(module, appDatabaseProvider.get());
  }

  /**
   * Static counterpart of get(), given the database directly; checkNotNullFromProvides throws when
   * the module returns null, so the DAO returned is never null.
   */
  public static StoreAccessoriesDao provideStoreAccessories(DataBaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoreAccessories(appDatabase));
  }
}
