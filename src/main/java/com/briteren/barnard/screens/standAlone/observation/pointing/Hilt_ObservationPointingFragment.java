package com.briteren.barnard.screens.standAlone.observation.pointing;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ObservationPointingFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * ObservationPointingFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_ObservationPointingFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ObservationPointingFragment_GeneratedInjector) generatedComponent()).injectObservationPointingFragment(UnsafeCasts.<ObservationPointingFragment>unsafeCast(this));
    }
  }
}
