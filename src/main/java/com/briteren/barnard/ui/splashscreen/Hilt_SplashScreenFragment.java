package com.briteren.barnard.ui.splashscreen;

import com.briteren.barnard.ui.navigation.AbsNavigationFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SplashScreenFragment. AbsNavigationFragment's own base gives the component; this one only
 * injects as SplashScreenFragment, which also sets the fields that AbsNavigationFragment declares.
 */
public abstract class Hilt_SplashScreenFragment extends AbsNavigationFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((SplashScreenFragment_GeneratedInjector) generatedComponent()).injectSplashScreenFragment(UnsafeCasts.<SplashScreenFragment>unsafeCast(this));
    }
  }
}
