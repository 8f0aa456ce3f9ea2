/*
 * A Provider whose get() returns the SpaceCenterViewModel key string each time.
 * Preconditions.checkNotNullFromProvides throws if that value is null.
 */
package com.briteren.barnard.ui.spacecenter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SpaceCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SpaceCenterViewModel_HiltModules$KeyModule.provide());
  }
}
