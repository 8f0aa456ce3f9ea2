package com.briteren.barnard.screens.standAlone.mosaic.field;

import com.briteren.barnard.screens.mosaic.MosaicAdvancedAbsViewModel;
import com.briteren.barnard.screens.mosaic.MosaicAdvancedFragmentAbs;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MosaicFieldFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * MosaicFieldFragment, which also sets the fields that MosaicAdvancedFragmentAbs and its bases declare.
 */
public abstract class Hilt_MosaicFieldFragment<VM extends MosaicAdvancedAbsViewModel> extends MosaicAdvancedFragmentAbs<VM> {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MosaicFieldFragment_GeneratedInjector) generatedComponent()).injectMosaicFieldFragment(UnsafeCasts.<MosaicFieldFragment>unsafeCast(this));
    }
  }
}
