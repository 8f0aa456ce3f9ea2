/*
 * Exposes the SelectObservatoryViewModel key string as a Dagger provider. Each call delegates to
 * the key module and rejects a null result.
 */
package com.briteren.barnard.screens.observatory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SelectObservatoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectObservatoryViewModel_HiltModules$KeyModule.provide());
  }
}
