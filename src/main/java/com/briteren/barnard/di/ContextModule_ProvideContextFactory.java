/*
 * Returns the Context that the module's provideContext yields for a Context taken from
 * appContextProvider on every get() call.
 */
package com.briteren.barnard.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextModule_ProvideContextFactory implements Provider<Context> {
  private final ContextModule module;

  private final Provider<Context> appContextProvider;

  public ContextModule_ProvideContextFactory(ContextModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, appContextProvider.get());
  }

  public static Context provideContext(ContextModule instance, Context appContext) {
    // Whatever the module returns is checked against null and an exception is thrown if it is
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(appContext));
  }
}
