/*
 * A Provider whose get() returns the SunModeViewModel key string each time.
 * Preconditions.checkNotNullFromProvides throws if that value is null.
 */
package com.briteren.barnard.ui.sunmode;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SunModeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SunModeViewModel_HiltModules$KeyModule.provide());
  }
}
