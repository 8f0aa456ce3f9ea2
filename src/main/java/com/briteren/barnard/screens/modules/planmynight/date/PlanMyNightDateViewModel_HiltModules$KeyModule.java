/*
 * Returns the date view model's fully qualified class name as its constant string key.
 */
package com.briteren.barnard.screens.modules.planmynight.date;

public final class PlanMyNightDateViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.modules.planmynight.date.PlanMyNightDateViewModel";
  }
}
