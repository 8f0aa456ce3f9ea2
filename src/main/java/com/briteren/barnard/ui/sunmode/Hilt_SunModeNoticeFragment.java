package com.briteren.barnard.ui.sunmode;

import dagger.hilt.internal.UnsafeCasts;

import com.briteren.barnard.ui.navigation.AbsNavigationFragment;

/**
 * Base for SunModeNoticeFragment. AbsNavigationFragment already holds the fragment's component (Hilt_AbsNavigationFragment); this base only
 * injects SunModeNoticeFragment's own fields, with those of its bases, when the fragment attaches.
 */
public abstract class Hilt_SunModeNoticeFragment extends AbsNavigationFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // Guarded by the flag, so a second call injects nothing.
    if (!injected) {
      injected = true;
      ((SunModeNoticeFragment_GeneratedInjector) generatedComponent()).injectSunModeNoticeFragment((SunModeNoticeFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
