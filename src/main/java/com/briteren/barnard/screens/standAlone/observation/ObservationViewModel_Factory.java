/*
 * Creates ObservationViewModel instances, which take no dependencies. Both get() and newInstance
 * return a new instance on every call.
 */
package com.briteren.barnard.screens.standAlone.observation;

import dagger.internal.Provider;

public final class ObservationViewModel_Factory implements Provider<ObservationViewModel> {
  @Override
  public ObservationViewModel get() {
    return newInstance();
  }

  public static ObservationViewModel newInstance() {
    return new ObservationViewModel();
  }
}
