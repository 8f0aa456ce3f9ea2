/*
 * Declares the one method used to fill in an ObservationPointingFragment's dependencies.
 */
package com.briteren.barnard.screens.standAlone.observation.pointing;

public interface ObservationPointingFragment_GeneratedInjector {
  void injectObservationPointingFragment(
      ObservationPointingFragment observationPointingFragment);
}
