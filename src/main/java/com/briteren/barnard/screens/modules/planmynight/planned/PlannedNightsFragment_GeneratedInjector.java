/*
 * Declares the hook through which a PlannedNightsFragment receives its injected dependencies.
 */
package com.briteren.barnard.screens.modules.planmynight.planned;

public interface PlannedNightsFragment_GeneratedInjector {
  void injectPlannedNightsFragment(PlannedNightsFragment plannedNightsFragment);
}
