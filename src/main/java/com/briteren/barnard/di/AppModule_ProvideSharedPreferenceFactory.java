/*
 * Yields SharedPreferences by asking contextProvider for a Context on each get() call and passing
 * it to the module's provideSharedPreference.
 */
package com.briteren.barnard.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideSharedPreferenceFactory implements Provider<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Keeps only references; the Context is not requested until get() runs.
   */
  public AppModule_ProvideSharedPreferenceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreference(module, contextProvider.get());
  }

  public static SharedPreferences provideSharedPreference(AppModule instance,
      Context appContext) {
    // Throws if the module returns null instead of a SharedPreferences.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreference(appContext));
  }
}
