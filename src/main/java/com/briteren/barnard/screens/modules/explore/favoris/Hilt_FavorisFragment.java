package com.briteren.barnard.screens.modules.explore.favoris;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for FavorisFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * FavorisFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_FavorisFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((FavorisFragment_GeneratedInjector) generatedComponent()).injectFavorisFragment(UnsafeCasts.<FavorisFragment>unsafeCast(this));
    }
  }
}
