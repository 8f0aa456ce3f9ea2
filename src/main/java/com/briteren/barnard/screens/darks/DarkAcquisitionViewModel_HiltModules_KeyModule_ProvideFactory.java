/*
 * Exposes the DarkAcquisitionViewModel key string as a Dagger String provider; provide reads it
 * from the KeyModule and throws if it is null.
 */
package com.briteren.barnard.screens.darks;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DarkAcquisitionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DarkAcquisitionViewModel_HiltModules$KeyModule.provide());
  }
}
