package com.briteren.barnard.screens.modules.explore.constellations.list;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ConstellationsListFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * ConstellationsListFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_ConstellationsListFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ConstellationsListFragment_GeneratedInjector) generatedComponent()).injectConstellationsListFragment(UnsafeCasts.<ConstellationsListFragment>unsafeCast(this));
    }
  }
}
