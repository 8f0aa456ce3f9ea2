/*
 * Creates DarkAcquisitionViewModel with no arguments; get and the static newInstance each
 * construct a new object.
 */
package com.briteren.barnard.screens.darks;

import dagger.internal.Provider;

public final class DarkAcquisitionViewModel_Factory implements Provider<DarkAcquisitionViewModel> {
  @Override
  public DarkAcquisitionViewModel get() {
    return newInstance();
  }

  public static DarkAcquisitionViewModel newInstance() {
    return new DarkAcquisitionViewModel();
  }
}
