/*
 * Returns the view model's fully qualified class name as a fixed string.
 */
package com.briteren.barnard.screens.darks;

public final class DarkAcquisitionViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.darks.DarkAcquisitionViewModel";
  }
}
