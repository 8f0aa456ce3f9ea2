package com.briteren.barnard.screens.observatory;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SelectObservatoryFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * SelectObservatoryFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_SelectObservatoryFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((SelectObservatoryFragment_GeneratedInjector) generatedComponent()).injectSelectObservatoryFragment(UnsafeCasts.<SelectObservatoryFragment>unsafeCast(this));
    }
  }
}
