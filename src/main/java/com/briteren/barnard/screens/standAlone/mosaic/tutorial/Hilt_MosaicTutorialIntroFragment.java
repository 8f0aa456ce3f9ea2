package com.briteren.barnard.screens.standAlone.mosaic.tutorial;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MosaicTutorialIntroFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * MosaicTutorialIntroFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_MosaicTutorialIntroFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MosaicTutorialIntroFragment_GeneratedInjector) generatedComponent()).injectMosaicTutorialIntroFragment(UnsafeCasts.<MosaicTutorialIntroFragment>unsafeCast(this));
    }
  }
}
