/*
 * Declares the one method used to fill in an ObservationPhotonFragment's dependencies.
 */
package com.briteren.barnard.screens.standAlone.observation.photon;

public interface ObservationPhotonFragment_GeneratedInjector {
  void injectObservationPhotonFragment(
      ObservationPhotonFragment observationPhotonFragment);
}
