/*
 * Returns the view model's fully qualified class name as a fixed string key.
 */
package com.briteren.barnard.screens.standAlone.observation;

public final class ObservationViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.standAlone.observation.ObservationViewModel";
  }
}
