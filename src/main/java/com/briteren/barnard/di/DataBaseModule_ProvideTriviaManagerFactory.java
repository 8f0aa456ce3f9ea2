/*
 * Produces a TriviaDatabaseManager by handing an AppDatabase, requested from appDatabaseProvider
 * on every get() call, to the module's provideTriviaManager.
 */
package com.briteren.barnard.di;

import com.briteren.barnard.data.datasource.local.AppDatabase;
import com.briteren.barnard.data.datasource.local.manager.TriviaDatabaseManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideTriviaManagerFactory implements Provider<TriviaDatabaseManager> {
  private final DataBaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DataBaseModule_ProvideTriviaManagerFactory(DataBaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TriviaDatabaseManager get() {
    return provideTriviaManager(module, appDatabaseProvider.get());
  }

  /**
   * Usable without a factory instance; a null manager from the module makes
   * checkNotNullFromProvides throw instead of returning null.
   */
  public static TriviaDatabaseManager provideTriviaManager(DataBaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTriviaManager(appDatabase));
  }
}
