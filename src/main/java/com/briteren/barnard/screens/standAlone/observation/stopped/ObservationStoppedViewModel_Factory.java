/*
 * Builds ObservationStoppedViewModel through Dagger's Provider contract; the view model takes no
 * arguments, so each get() returns a new instance.
 */
package com.briteren.barnard.screens.standAlone.observation.stopped;

import dagger.internal.Provider;

public final class ObservationStoppedViewModel_Factory implements Provider {
  @Override
  public ObservationStoppedViewModel get() {
    return newInstance();
  }

  public static ObservationStoppedViewModel newInstance() {
    return new ObservationStoppedViewModel();
  }
}
