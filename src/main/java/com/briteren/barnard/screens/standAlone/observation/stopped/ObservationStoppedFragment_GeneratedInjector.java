/*
 * Declares the one method used to fill in an ObservationStoppedFragment's dependencies.
 */
package com.briteren.barnard.screens.standAlone.observation.stopped;

public interface ObservationStoppedFragment_GeneratedInjector {
  void injectObservationStoppedFragment(
      ObservationStoppedFragment observationStoppedFragment);
}
