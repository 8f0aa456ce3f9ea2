package com.briteren.barnard.screens.modules.planmynight.graphplan;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PlanMyNightGraphFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * PlanMyNightGraphFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_PlanMyNightGraphFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((PlanMyNightGraphFragment_GeneratedInjector) generatedComponent()).injectPlanMyNightGraphFragment(UnsafeCasts.<PlanMyNightGraphFragment>unsafeCast(this));
    }
  }
}
