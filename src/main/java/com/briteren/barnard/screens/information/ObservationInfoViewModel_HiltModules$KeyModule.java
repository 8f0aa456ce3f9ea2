/*
 * Returns the ObservationInfoViewModel class's fully qualified name as a fixed string.
 */
package com.briteren.barnard.screens.information;

public final class ObservationInfoViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.information.ObservationInfoViewModel";
  }
}
