/*
 * Supplies the fully qualified AutoInitViewModel class name as a Hilt view model key.
 */
package com.briteren.barnard.screens.standAlone.autoInit;

public final class AutoInitViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.standAlone.autoInit.AutoInitViewModel";
  }
}
