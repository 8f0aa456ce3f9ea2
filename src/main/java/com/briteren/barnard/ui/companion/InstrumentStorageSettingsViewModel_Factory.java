/*
 * Builds InstrumentStorageSettingsViewModel objects with the no-argument constructor; because the
 * factory holds no state, each get call returns a fresh instance.
 */
package com.briteren.barnard.ui.companion;

import dagger.internal.Provider;

public final class InstrumentStorageSettingsViewModel_Factory implements Provider<InstrumentStorageSettingsViewModel> {
  @Override
  public InstrumentStorageSettingsViewModel get() {
    return newInstance();
  }

  public static InstrumentStorageSettingsViewModel newInstance() {
    return new InstrumentStorageSettingsViewModel();
  }
}
