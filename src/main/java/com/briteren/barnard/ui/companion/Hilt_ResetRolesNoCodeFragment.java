package com.briteren.barnard.ui.companion;

import dagger.hilt.internal.UnsafeCasts;

import com.briteren.barnard.ui.navigation.AbsNavigationFragment;

/**
 * Base for ResetRolesNoCodeFragment. AbsNavigationFragment already holds the fragment's component (Hilt_AbsNavigationFragment); this base only
 * injects ResetRolesNoCodeFragment's own fields, with those of its bases, when the fragment attaches.
 */
public abstract class Hilt_ResetRolesNoCodeFragment extends AbsNavigationFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // Guarded by the flag, so a second call injects nothing.
    if (!injected) {
      injected = true;
      ((ResetRolesNoCodeFragment_GeneratedInjector) generatedComponent()).injectResetRolesNoCodeFragment((ResetRolesNoCodeFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
