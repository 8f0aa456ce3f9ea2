/*
 * Declares one method through which a PlanMyNightStatusFragment gets its dependencies injected.
 */
package com.briteren.barnard.screens.modules.planmynight.status;

public interface PlanMyNightStatusFragment_GeneratedInjector {
  void injectPlanMyNightStatusFragment(PlanMyNightStatusFragment planMyNightStatusFragment);
}
