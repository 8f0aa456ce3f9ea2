package com.briteren.barnard.screens.standAlone.observation.display;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ObservationDisplayFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * ObservationDisplayFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_ObservationDisplayFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ObservationDisplayFragment_GeneratedInjector) generatedComponent()).injectObservationDisplayFragment(UnsafeCasts.<ObservationDisplayFragment>unsafeCast(this));
    }
  }
}
