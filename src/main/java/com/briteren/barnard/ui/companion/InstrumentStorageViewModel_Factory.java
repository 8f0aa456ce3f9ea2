/*
 * Builds InstrumentStorageViewModel objects; with no providers to hold, each get call returns a
 * new instance from the no-argument constructor.
 */
package com.briteren.barnard.ui.companion;

import dagger.internal.Provider;

public final class InstrumentStorageViewModel_Factory implements Provider<InstrumentStorageViewModel> {
  @Override
  public InstrumentStorageViewModel get() {
    return newInstance();
  }

  public static InstrumentStorageViewModel newInstance() {
    return new InstrumentStorageViewModel();
  }
}
