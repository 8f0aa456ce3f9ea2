package com.briteren.barnard.screens.standAlone.reframe;

import dagger.hilt.internal.UnsafeCasts;

import com.briteren.barnard.core.base.BaseFragment;

/**
 * Base for ReframeFragment. BaseFragment already holds the fragment's component (Hilt_AbsNavigationFragment); this base only
 * injects ReframeFragment's own fields, with those of its bases, when the fragment attaches.
 */
public abstract class Hilt_ReframeFragment extends BaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ReframeFragment_GeneratedInjector) generatedComponent()).injectReframeFragment((ReframeFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
