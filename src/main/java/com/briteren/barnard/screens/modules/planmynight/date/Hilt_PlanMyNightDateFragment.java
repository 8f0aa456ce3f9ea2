package com.briteren.barnard.screens.modules.planmynight.date;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PlanMyNightDateFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * PlanMyNightDateFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_PlanMyNightDateFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((PlanMyNightDateFragment_GeneratedInjector) generatedComponent()).injectPlanMyNightDateFragment(UnsafeCasts.<PlanMyNightDateFragment>unsafeCast(this));
    }
  }
}
