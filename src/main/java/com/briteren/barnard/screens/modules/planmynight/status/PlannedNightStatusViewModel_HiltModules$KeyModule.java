/*
 * Supplies the fully qualified name of PlannedNightStatusViewModel as a fixed string key.
 */
package com.briteren.barnard.screens.modules.planmynight.status;

public final class PlannedNightStatusViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.modules.planmynight.status.PlannedNightStatusViewModel";
  }
}
