/*
 * Returns ObservatoriesViewModel's fully qualified class name as a constant string key.
 */
package com.briteren.barnard.ui.observatories;

public final class ObservatoriesViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.ui.observatories.ObservatoriesViewModel";
  }
}
