/*
 * Supplies the fully qualified name of ObservationPhotonViewModel as a plain string key.
 */
package com.briteren.barnard.screens.standAlone.observation.photon;

public final class ObservationPhotonViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.standAlone.observation.photon.ObservationPhotonViewModel";
  }
}
