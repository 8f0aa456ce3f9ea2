/*
 * Supplies the Moshi instance that the module's provideMoshi returns; it needs no other input.
 */
package com.briteren.barnard.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideMoshiFactory implements Provider<Moshi> {
  private final AppModule module;

  public AppModule_ProvideMoshiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static Moshi provideMoshi(AppModule instance) {
    // checkNotNullFromProvides throws if provideMoshi returns null, so the result is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}
