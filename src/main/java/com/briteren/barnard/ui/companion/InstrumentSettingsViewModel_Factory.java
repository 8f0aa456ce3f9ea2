/*
 * Builds InstrumentSettingsViewModel objects; it holds no providers because the constructor takes
 * no arguments, so each get returns a new instance.
 */
package com.briteren.barnard.ui.companion;

import dagger.internal.Provider;

public final class InstrumentSettingsViewModel_Factory implements Provider<InstrumentSettingsViewModel> {
  @Override
  public InstrumentSettingsViewModel get() {
    return newInstance();
  }

  public static InstrumentSettingsViewModel newInstance() {
    return new InstrumentSettingsViewModel();
  }
}
