/*
 * Declares the hook through which a PlanMyNightNameFragment receives its injected dependencies.
 */
package com.briteren.barnard.screens.modules.planmynight.name;

public interface PlanMyNightNameFragment_GeneratedInjector {
  void injectPlanMyNightNameFragment(PlanMyNightNameFragment planMyNightNameFragment);
}
