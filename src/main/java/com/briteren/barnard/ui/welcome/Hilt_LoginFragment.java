package com.briteren.barnard.ui.welcome;

import com.briteren.barnard.ui.navigation.AbsNavigationFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for LoginFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * LoginFragment, which also sets the fields that AbsNavigationFragment declares.
 */
public abstract class Hilt_LoginFragment extends AbsNavigationFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((LoginFragment_GeneratedInjector) generatedComponent()).injectLoginFragment(UnsafeCasts.<LoginFragment>unsafeCast(this));
    }
  }
}
