package com.briteren.barnard.ui.companion;

import dagger.hilt.internal.UnsafeCasts;

import com.briteren.barnard.core.base.BaseFragment;

/**
 * Base for AcquisitionExpertModeFragment. AbsNavigationFragment already holds the fragment's component (Hilt_AbsNavigationFragment); this base only
 * injects AcquisitionExpertModeFragment's own fields, with those of its bases, when the fragment attaches.
 */
public abstract class Hilt_AcquisitionExpertModeFragment extends BaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // Guarded by the flag, so a second call injects nothing.
    if (!injected) {
      injected = true;
      ((AcquisitionExpertModeFragment_GeneratedInjector) generatedComponent()).injectAcquisitionExpertModeFragment((AcquisitionExpertModeFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
