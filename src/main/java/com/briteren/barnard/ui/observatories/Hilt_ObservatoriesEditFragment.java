package com.briteren.barnard.ui.observatories;

import dagger.hilt.internal.UnsafeCasts;

import com.briteren.barnard.ui.navigation.AbsNavigationFragment;

/**
 * Base for ObservatoriesEditFragment. AbsNavigationFragment already holds the fragment's component (Hilt_AbsNavigationFragment); this base only
 * injects ObservatoriesEditFragment's own fields, with those of its bases, when the fragment attaches.
 */
public abstract class Hilt_ObservatoriesEditFragment extends AbsNavigationFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // Guarded by the flag, so a second call injects nothing.
    if (!injected) {
      injected = true;
      ((ObservatoriesEditFragment_GeneratedInjector) generatedComponent()).injectObservatoriesEditFragment((ObservatoriesEditFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
