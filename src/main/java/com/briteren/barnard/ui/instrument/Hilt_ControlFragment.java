package com.briteren.barnard.ui.instrument;

import dagger.hilt.internal.UnsafeCasts;

import com.briteren.barnard.screens.absFragments.AbsHeaderFragment;

/**
 * Base for ControlFragment. AbsNavigationFragment already holds the fragment's component (Hilt_AbsNavigationFragment); this base only
 * injects ControlFragment's own fields, with those of its bases, when the fragment attaches.
 */
public abstract class Hilt_ControlFragment extends AbsHeaderFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // Guarded by the flag, so a second call injects nothing.
    if (!injected) {
      injected = true;
      ((ControlFragment_GeneratedInjector) generatedComponent()).injectControlFragment((ControlFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
