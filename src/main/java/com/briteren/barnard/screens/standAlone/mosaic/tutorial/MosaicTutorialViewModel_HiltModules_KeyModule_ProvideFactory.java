/*
 * Exposes the key string through a Provider. Both get() and the static provide() return the
 * KeyModule value after a non-null check.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MosaicTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MosaicTutorialViewModel_HiltModules$KeyModule.provide());
  }
}
