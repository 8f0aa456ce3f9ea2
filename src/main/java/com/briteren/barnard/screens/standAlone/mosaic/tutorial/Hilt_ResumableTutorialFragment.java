package com.briteren.barnard.screens.standAlone.mosaic.tutorial;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ResumableTutorialFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * ResumableTutorialFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_ResumableTutorialFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ResumableTutorialFragment_GeneratedInjector) generatedComponent()).injectResumableTutorialFragment(UnsafeCasts.<ResumableTutorialFragment>unsafeCast(this));
    }
  }
}
