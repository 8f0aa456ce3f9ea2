/*
 * Returns SpaceCenterObservatoryViewModel's fully qualified class name as a fixed key string.
 */
package com.briteren.barnard.ui.spacecenter;

public final class SpaceCenterObservatoryViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.ui.spacecenter.SpaceCenterObservatoryViewModel";
  }
}
