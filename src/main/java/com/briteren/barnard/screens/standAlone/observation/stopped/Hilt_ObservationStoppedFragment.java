package com.briteren.barnard.screens.standAlone.observation.stopped;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ObservationStoppedFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * ObservationStoppedFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_ObservationStoppedFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ObservationStoppedFragment_GeneratedInjector) generatedComponent()).injectObservationStoppedFragment(UnsafeCasts.<ObservationStoppedFragment>unsafeCast(this));
    }
  }
}
