package com.briteren.barnard.ui.sunmode;

import dagger.hilt.internal.UnsafeCasts;

import com.briteren.barnard.core.base.BaseFragment;

/**
 * Base for SunModeStartFragment. BaseFragment already holds the fragment's component (Hilt_AbsNavigationFragment); this base only
 * injects SunModeStartFragment's own fields, with those of its bases, when the fragment attaches.
 */
public abstract class Hilt_SunModeStartFragment extends BaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // Guarded by the flag, so a second call injects nothing.
    if (!injected) {
      injected = true;
      ((SunModeStartFragment_GeneratedInjector) generatedComponent()).injectSunModeStartFragment((SunModeStartFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
