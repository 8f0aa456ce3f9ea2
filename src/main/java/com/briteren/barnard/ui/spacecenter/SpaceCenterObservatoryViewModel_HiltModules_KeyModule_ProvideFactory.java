/*
 * A Provider whose get() returns the SpaceCenterObservatoryViewModel key string on every call. The
 * value first passes Preconditions.checkNotNullFromProvides, which throws if it is null.
 */
package com.briteren.barnard.ui.spacecenter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SpaceCenterObservatoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SpaceCenterObservatoryViewModel_HiltModules$KeyModule.provide());
  }
}
