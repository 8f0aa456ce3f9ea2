package com.briteren.barnard.screens.modules.explore.main;

import com.briteren.barnard.screens.main.AbsAccueilFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ExplorerMainFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * ExplorerMainFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_ExplorerMainFragment extends AbsAccueilFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ExplorerMainFragment_GeneratedInjector) generatedComponent()).injectExplorerMainFragment(UnsafeCasts.<ExplorerMainFragment>unsafeCast(this));
    }
  }
}
