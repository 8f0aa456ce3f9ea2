/*
 * Exposes the ObservationStoppedViewModel key string as a Provider; provide() passes it through
 * Preconditions.checkNotNullFromProvides, which throws instead of returning null.
 */
package com.briteren.barnard.screens.standAlone.observation.stopped;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ObservationStoppedViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ObservationStoppedViewModel_HiltModules$KeyModule.provide());
  }
}
