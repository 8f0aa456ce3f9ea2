package com.briteren.barnard.screens.standAlone.eclipseTutorial;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for EclipseTutorialFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * EclipseTutorialFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_EclipseTutorialFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((EclipseTutorialFragment_GeneratedInjector) generatedComponent()).injectEclipseTutorialFragment(UnsafeCasts.<EclipseTutorialFragment>unsafeCast(this));
    }
  }
}
