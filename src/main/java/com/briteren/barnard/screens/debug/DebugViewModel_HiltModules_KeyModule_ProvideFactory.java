/*
 * Exposes the DebugViewModel key string as a Dagger String provider; provide reads it from the
 * KeyModule and throws if it is null.
 */
package com.briteren.barnard.screens.debug;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DebugViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DebugViewModel_HiltModules$KeyModule.provide());
  }
}
