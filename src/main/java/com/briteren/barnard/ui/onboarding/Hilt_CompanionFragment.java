package com.briteren.barnard.ui.onboarding;

import dagger.hilt.internal.UnsafeCasts;

import com.briteren.barnard.ui.navigation.AbsNavigationFragment;

/**
 * Base for CompanionFragment. AbsNavigationFragment already holds the fragment's component (Hilt_AbsNavigationFragment); this base only
 * injects CompanionFragment's own fields, with those of its bases, when the fragment attaches.
 */
public abstract class Hilt_CompanionFragment extends AbsNavigationFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // Guarded by the flag, so a second call injects nothing.
    if (!injected) {
      injected = true;
      ((CompanionFragment_GeneratedInjector) generatedComponent()).injectCompanionFragment((CompanionFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
