package com.briteren.barnard.screens.modules.explore.manual.info;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ManualTargetInfoFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * ManualTargetInfoFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_ManualTargetInfoFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ManualTargetInfoFragment_GeneratedInjector) generatedComponent()).injectManualTargetInfoFragment(UnsafeCasts.<ManualTargetInfoFragment>unsafeCast(this));
    }
  }
}
