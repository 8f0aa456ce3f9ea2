package com.briteren.barnard.screens.standAlone.mosaic.tutorial;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MosaicTutorialFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * MosaicTutorialFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_MosaicTutorialFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MosaicTutorialFragment_GeneratedInjector) generatedComponent()).injectMosaicTutorialFragment(UnsafeCasts.<MosaicTutorialFragment>unsafeCast(this));
    }
  }
}
