/*
 * Builds InstrumentStorageFolderViewModel objects with the no-argument constructor; because the
 * factory holds no state, each get call returns a fresh instance.
 */
package com.briteren.barnard.ui.companion;

import dagger.internal.Provider;

public final class InstrumentStorageFolderViewModel_Factory implements Provider<InstrumentStorageFolderViewModel> {
  @Override
  public InstrumentStorageFolderViewModel get() {
    return newInstance();
  }

  public static InstrumentStorageFolderViewModel newInstance() {
    return new InstrumentStorageFolderViewModel();
  }
}
