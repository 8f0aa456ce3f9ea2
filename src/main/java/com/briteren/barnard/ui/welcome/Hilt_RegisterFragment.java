package com.briteren.barnard.ui.welcome;

import com.briteren.barnard.ui.navigation.AbsNavigationFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for RegisterFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * RegisterFragment, which also sets the fields that AbsNavigationFragment declares.
 */
public abstract class Hilt_RegisterFragment extends AbsNavigationFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((RegisterFragment_GeneratedInjector) generatedComponent()).injectRegisterFragment(UnsafeCasts.<RegisterFragment>unsafeCast(this));
    }
  }
}
