/*
 * Exposes that key string as a Dagger provider: get and the static provide both return it after a
 * not-null check from Dagger's preconditions.
 */
package com.briteren.barnard.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataInitViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DataInitViewModel_HiltModules$KeyModule.provide());
  }
}
