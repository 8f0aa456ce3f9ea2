package com.briteren.barnard.ui.instrument;

import dagger.hilt.internal.UnsafeCasts;

import com.briteren.barnard.core.base.BaseFragment;

/**
 * Base for InstrumentResumeFragment. AbsNavigationFragment already holds the fragment's component (Hilt_AbsNavigationFragment); this base only
 * injects InstrumentResumeFragment's own fields, with those of its bases, when the fragment attaches.
 */
public abstract class Hilt_InstrumentResumeFragment extends BaseFragment {
  public boolean injected = false;

  @Override
  public void inject() {
    // Guarded by the flag, so a second call injects nothing.
    if (!injected) {
      injected = true;
      ((InstrumentResumeFragment_GeneratedInjector) generatedComponent()).injectInstrumentResumeFragment((InstrumentResumeFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
