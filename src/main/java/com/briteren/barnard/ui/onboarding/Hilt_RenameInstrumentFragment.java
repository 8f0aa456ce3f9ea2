package com.briteren.barnard.ui.onboarding;

import dagger.hilt.internal.UnsafeCasts;

import com.briteren.barnard.ui.navigation.AbsNavigationFragment;

/**
 * Base for RenameInstrumentFragment. AbsNavigationFragment already holds the fragment's component (Hilt_AbsNavigationFragment); this base only
 * injects RenameInstrumentFragment's own fields, with those of its bases, when the fragment attaches.
 */
public abstract class Hilt_RenameInstrumentFragment extends AbsNavigationFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // Guarded by the flag, so a second call injects nothing.
    if (!injected) {
      injected = true;
      ((RenameInstrumentFragment_GeneratedInjector) generatedComponent()).injectRenameInstrumentFragment((RenameInstrumentFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
