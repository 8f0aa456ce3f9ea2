/*
 * Supplies the fully qualified name of ReframeViewModel as a plain string key.
 */
package com.briteren.barnard.screens.standAlone.reframe;

public final class ReframeViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.standAlone.reframe.ReframeViewModel";
  }
}
