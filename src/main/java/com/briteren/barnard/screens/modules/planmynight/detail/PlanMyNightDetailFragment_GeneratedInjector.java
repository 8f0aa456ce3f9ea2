/*
 * Declares the hook through which a PlanMyNightDetailFragment receives its injected dependencies.
 */
package com.briteren.barnard.screens.modules.planmynight.detail;

public interface PlanMyNightDetailFragment_GeneratedInjector {
  void injectPlanMyNightDetailFragment(PlanMyNightDetailFragment planMyNightDetailFragment);
}
