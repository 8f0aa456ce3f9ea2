/*
 * Exposes the ObservationPhotonViewModel key string as a Provider; provide() passes it through
 * Preconditions.checkNotNullFromProvides, which throws instead of returning null.
 */
package com.briteren.barnard.screens.standAlone.observation.photon;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ObservationPhotonViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ObservationPhotonViewModel_HiltModules$KeyModule.provide());
  }
}
