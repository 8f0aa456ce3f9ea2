/*
 * Declares the hook through which a PlanMyNightGraphFragment receives its injected dependencies.
 */
package com.briteren.barnard.screens.modules.planmynight.graphplan;

public interface PlanMyNightGraphFragment_GeneratedInjector {
  void injectPlanMyNightGraphFragment(PlanMyNightGraphFragment planMyNightGraphFragment);
}
