package com.briteren.barnard.screens.modules.planmynight.status;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PlanMyNightStatusFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * PlanMyNightStatusFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_PlanMyNightStatusFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((PlanMyNightStatusFragment_GeneratedInjector) generatedComponent()).injectPlanMyNightStatusFragment(UnsafeCasts.<PlanMyNightStatusFragment>unsafeCast(this));
    }
  }
}
