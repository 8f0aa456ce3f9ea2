package com.briteren.barnard.screens.modules.profile.main;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MainSettingsFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * MainSettingsFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_MainSettingsFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MainSettingsFragment_GeneratedInjector) generatedComponent()).injectMainSettingsFragment(UnsafeCasts.<MainSettingsFragment>unsafeCast(this));
    }
  }
}
