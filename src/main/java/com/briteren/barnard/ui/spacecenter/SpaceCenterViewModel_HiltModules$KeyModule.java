/*
 * Returns SpaceCenterViewModel's fully qualified class name as a fixed key string.
 */
package com.briteren.barnard.ui.spacecenter;

public final class SpaceCenterViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.ui.spacecenter.SpaceCenterViewModel";
  }
}
