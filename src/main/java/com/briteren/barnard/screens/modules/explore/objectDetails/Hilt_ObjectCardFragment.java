package com.briteren.barnard.screens.modules.explore.objectDetails;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ObjectCardFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * ObjectCardFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_ObjectCardFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ObjectCardFragment_GeneratedInjector) generatedComponent()).injectObjectCardFragment(UnsafeCasts.<ObjectCardFragment>unsafeCast(this));
    }
  }
}
