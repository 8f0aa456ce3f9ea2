/*
 * Declares the single method that injects dependencies into an ObservationInfoFragment.
 */
package com.briteren.barnard.screens.information;

public interface ObservationInfoFragment_GeneratedInjector {
  void injectObservationInfoFragment(ObservationInfoFragment observationInfoFragment);
}
