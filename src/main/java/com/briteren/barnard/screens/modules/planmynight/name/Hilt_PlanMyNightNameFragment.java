package com.briteren.barnard.screens.modules.planmynight.name;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PlanMyNightNameFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * PlanMyNightNameFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_PlanMyNightNameFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((PlanMyNightNameFragment_GeneratedInjector) generatedComponent()).injectPlanMyNightNameFragment(UnsafeCasts.<PlanMyNightNameFragment>unsafeCast(this));
    }
  }
}
