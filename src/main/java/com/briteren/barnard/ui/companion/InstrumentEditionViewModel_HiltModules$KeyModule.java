/*
 * Returns the fully qualified InstrumentEditionViewModel class name as a string key.
 */
package com.briteren.barnard.ui.companion;

public final class InstrumentEditionViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.ui.companion.InstrumentEditionViewModel";
  }
}
