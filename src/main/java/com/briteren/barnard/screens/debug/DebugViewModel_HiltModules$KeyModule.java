/*
 * Returns the debug view model's fully qualified class name as a fixed string.
 */
package com.briteren.barnard.screens.debug;

public final class DebugViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.debug.DebugViewModel";
  }
}
