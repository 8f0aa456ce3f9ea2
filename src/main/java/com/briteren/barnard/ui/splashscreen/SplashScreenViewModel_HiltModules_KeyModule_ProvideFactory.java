/*
 * A Provider whose get() returns the SplashScreenViewModel key string on every call. The value is
 * checked by Preconditions.checkNotNullFromProvides, which throws on null.
 */
package com.briteren.barnard.ui.splashscreen;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SplashScreenViewModel_HiltModules$KeyModule.provide());
  }
}
