/*
 * Builds ObservationPhotonViewModel through Dagger's Provider contract; the view model takes no
 * arguments, so each get() returns a new instance.
 */
package com.briteren.barnard.screens.standAlone.observation.photon;

import dagger.internal.Provider;

public final class ObservationPhotonViewModel_Factory implements Provider {
  @Override
  public ObservationPhotonViewModel get() {
    return newInstance();
  }

  public static ObservationPhotonViewModel newInstance() {
    return new ObservationPhotonViewModel();
  }
}
