/*
 * Supplies an ObjectPreferenceDao by passing an AppDatabase, taken from appDatabaseProvider on
 * each get() call, to the module's provideObjectPreferenceDao.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.barnard.data.datasource.local.dao.ObjectPreferenceDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideObjectPreferenceDaoFactory implements Provider<ObjectPreferenceDao> {
  private final DataBaseModule module;

  /**
   * Provider of the AppDatabase type that DataBaseModule_ProvideDatabaseFactory yields.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DataBaseModule_ProvideObjectPreferenceDaoFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ObjectPreferenceDao get() {
    return provideObjectPreferenceDao(module, appDatabaseProvider.get());
  }

  public static ObjectPreferenceDao provideObjectPreferenceDao(DataBaseModule instance,
      AppDatabase appDatabase) {
    // checkNotNullFromProvides throws when the module returns null, so this never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideObjectPreferenceDao(appDatabase));
  }
}
