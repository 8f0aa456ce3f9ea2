package com.briteren.barnard.ui.spacecenter;

import dagger.hilt.internal.UnsafeCasts;

import com.briteren.barnard.screens.main.AbsAccueilFragment;

/**
 * Base for SpaceCenterFragment. AbsNavigationFragment already holds the fragment's component (Hilt_AbsNavigationFragment); this base only
 * injects SpaceCenterFragment's own fields, with those of its bases, when the fragment attaches.
 */
public abstract class Hilt_SpaceCenterFragment extends AbsAccueilFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // Guarded by the flag, so a second call injects nothing.
    if (!injected) {
      injected = true;
      ((SpaceCenterFragment_GeneratedInjector) generatedComponent()).injectSpaceCenterFragment((SpaceCenterFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
