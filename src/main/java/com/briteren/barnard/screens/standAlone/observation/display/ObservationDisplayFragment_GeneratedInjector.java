/*
 * Declares the one method that injects dependencies into an ObservationDisplayFragment.
 */
package com.briteren.barnard.screens.standAlone.observation.display;

public interface ObservationDisplayFragment_GeneratedInjector {
  void injectObservationDisplayFragment(ObservationDisplayFragment observationDisplayFragment);
}
