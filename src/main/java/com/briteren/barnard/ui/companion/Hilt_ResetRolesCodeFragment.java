package com.briteren.barnard.ui.companion;

import dagger.hilt.internal.UnsafeCasts;

import com.briteren.barnard.core.base.BaseFragment;

/**
 * Base for ResetRolesCodeFragment. AbsNavigationFragment already holds the fragment's component (Hilt_AbsNavigationFragment); this base only
 * injects ResetRolesCodeFragment's own fields, with those of its bases, when the fragment attaches.
 */
public abstract class Hilt_ResetRolesCodeFragment extends BaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // Guarded by the flag, so a second call injects nothing.
    if (!injected) {
      injected = true;
      ((ResetRolesCodeFragment_GeneratedInjector) generatedComponent()).injectResetRolesCodeFragment((ResetRolesCodeFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
