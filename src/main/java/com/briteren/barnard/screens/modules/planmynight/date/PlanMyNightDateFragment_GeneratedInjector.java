/*
 * Declares the hook through which a PlanMyNightDateFragment receives its injected dependencies.
 */
package com.briteren.barnard.screens.modules.planmynight.date;

public interface PlanMyNightDateFragment_GeneratedInjector {
  void injectPlanMyNightDateFragment(PlanMyNightDateFragment planMyNightDateFragment);
}
