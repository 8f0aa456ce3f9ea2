package com.briteren.barnard.ui.welcome;

import com.briteren.barnard.ui.navigation.AbsNavigationFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PasswordResetEmailSentFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * PasswordResetEmailSentFragment, which also sets the fields that AbsNavigationFragment declares.
 */
public abstract class Hilt_PasswordResetEmailSentFragment extends AbsNavigationFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((PasswordResetEmailSentFragment_GeneratedInjector) generatedComponent()).injectPasswordResetEmailSentFragment(UnsafeCasts.<PasswordResetEmailSentFragment>unsafeCast(this));
    }
  }
}
