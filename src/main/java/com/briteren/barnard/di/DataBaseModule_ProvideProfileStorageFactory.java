/*
 * Yields a ProfileStorageDao from the module method provideProfileStorage, fed with an AppDatabase
 * that get() requests from appDatabaseProvider on each call.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.barnard.data.datasource.local.dao.ProfileStorageDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideProfileStorageFactory implements Provider<ProfileStorageDao> {
  private final DataBaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Stores the module and the provider; no database is requested before get().
   */
  public DataBaseModule_ProvideProfileStorageFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProfileStorageDao get() {
    return provideProfileStorage(module, appDatabaseProvider.get());
  }

  public static ProfileStorageDao provideProfileStorage(DataBaseModule instance,
      AppDatabase appDatabase) {
    // Throws if the module returns null instead of the DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileStorage(appDatabase));
  }
}
