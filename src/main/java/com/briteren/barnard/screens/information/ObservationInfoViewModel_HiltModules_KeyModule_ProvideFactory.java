/*
 * Exposes the ObservationInfoViewModel key string as a Dagger String provider; provide reads it
 * from the KeyModule and throws if it is null.
 */
package com.briteren.barnard.screens.information;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ObservationInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ObservationInfoViewModel_HiltModules$KeyModule.provide());
  }
}
