/*
 * Supplies the fully qualified SelectObservatoryViewModel class name as a Hilt view model key.
 */
package com.briteren.barnard.screens.observatory;

public final class SelectObservatoryViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.observatory.SelectObservatoryViewModel";
  }
}
