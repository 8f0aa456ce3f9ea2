package com.briteren.barnard.ui.welcome;

import com.briteren.barnard.ui.navigation.AbsNavigationFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PasswordResetFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * PasswordResetFragment, which also sets the fields that AbsNavigationFragment declares.
 */
public abstract class Hilt_PasswordResetFragment extends AbsNavigationFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((PasswordResetFragment_GeneratedInjector) generatedComponent()).injectPasswordResetFragment(UnsafeCasts.<PasswordResetFragment>unsafeCast(this));
    }
  }
}
