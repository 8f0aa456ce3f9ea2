/*
 * Returns the fully qualified AcquisitionViewModel class name as a string key.
 */
package com.briteren.barnard.ui.companion;

public final class AcquisitionViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.ui.companion.AcquisitionViewModel";
  }
}
