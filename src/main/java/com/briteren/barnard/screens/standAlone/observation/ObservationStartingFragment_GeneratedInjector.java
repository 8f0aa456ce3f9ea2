/*
 * Declares the one method that injects dependencies into an ObservationStartingFragment.
 */
package com.briteren.barnard.screens.standAlone.observation;

public interface ObservationStartingFragment_GeneratedInjector {
  void injectObservationStartingFragment(ObservationStartingFragment observationStartingFragment);
}
