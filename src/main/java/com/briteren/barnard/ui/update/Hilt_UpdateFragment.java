package com.briteren.barnard.ui.update;

import dagger.hilt.internal.UnsafeCasts;

import com.briteren.barnard.core.base.BaseFragment;

/**
 * Base for UpdateFragment. BaseFragment already holds the fragment's component (Hilt_AbsNavigationFragment); this base only
 * injects UpdateFragment's own fields, with those of its bases, when the fragment attaches.
 */
public abstract class Hilt_UpdateFragment extends BaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // Guarded by the flag, so a second call injects nothing.
    if (!injected) {
      injected = true;
      ((UpdateFragment_GeneratedInjector) generatedComponent()).injectUpdateFragment((UpdateFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
