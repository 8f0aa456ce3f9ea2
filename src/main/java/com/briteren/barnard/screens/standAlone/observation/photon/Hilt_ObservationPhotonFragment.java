package com.briteren.barnard.screens.standAlone.observation.photon;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ObservationPhotonFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * ObservationPhotonFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_ObservationPhotonFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ObservationPhotonFragment_GeneratedInjector) generatedComponent()).injectObservationPhotonFragment(UnsafeCasts.<ObservationPhotonFragment>unsafeCast(this));
    }
  }
}
