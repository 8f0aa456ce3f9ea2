/*
 * Builds the AppDatabase that every DataBaseModule DAO and manager factory here takes, passing the
 * module a Context requested from appContextProvider on each get() call.
 */
package com.briteren.barnard.di;

import android.content.Context;

import com.briteren.barnard.data.datasource.local.AppDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataBaseModule_ProvideDatabaseFactory implements Provider<AppDatabase> {
  private final DataBaseModule module;

  private final Provider<Context> appContextProvider;

  public DataBaseModule_ProvideDatabaseFactory(DataBaseModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(module, appContextProvider.get());
  }

  /**
   * Throws if provideDatabase returns null, so the DAO factories always receive a database.
   */
  public static AppDatabase provideDatabase(DataBaseModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(appContext));
  }
}
