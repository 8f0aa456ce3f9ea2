/*
 * Returns the detail view model's fully qualified class name as its constant string key.
 */
package com.briteren.barnard.screens.modules.planmynight.detail;

public final class PlanMyNightDetailViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightDetailViewModel";
  }
}
