package com.briteren.barnard.screens.modules.profile.settings;

import com.briteren.barnard.core.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SettingsFragment. AbsNavigationFragment's own base gives the component; this one only injects as
 * SettingsFragment, which also sets the fields that BaseFragment and its bases declare.
 */
public abstract class Hilt_SettingsFragment extends BaseFragment {
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((SettingsFragment_GeneratedInjector) generatedComponent()).injectSettingsFragment(UnsafeCasts.<SettingsFragment>unsafeCast(this));
    }
  }
}
