package com.briteren.barnard.screens.modules.explore.constellations.details;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ConstellationFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * ConstellationFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_ConstellationFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ConstellationFragment_GeneratedInjector) generatedComponent()).injectConstellationFragment(UnsafeCasts.<ConstellationFragment>unsafeCast(this));
    }
  }
}
