/*
 * Bridges FirebaseModule into Dagger's provider graph. get pulls a fresh Context from its provider
 * and defers to the static method, which can also be called directly with a module and a context.
 */
package com.briteren.barnard.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Asks the module for the analytics of the application context on each get().
 */
public final class FirebaseModule_ProvideFirebaseAnalyticsFactory implements Provider<FirebaseAnalytics> {
  private final FirebaseModule module;

  private final Provider<Context> contextProvider;

  public FirebaseModule_ProvideFirebaseAnalyticsFactory(FirebaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseModule instance, Context context) {
    // A null from the module becomes an exception right here, so a missing analytics instance
    // fails where it is provided, not where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
  }
}
