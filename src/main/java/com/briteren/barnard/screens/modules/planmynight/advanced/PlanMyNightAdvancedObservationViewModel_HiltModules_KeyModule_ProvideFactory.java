/*
 * Exposes the advanced view model's key string through a Provider, with get() delegating to the
 * static provide(). Preconditions.checkNotNullFromProvides throws on null, but the key is a string
 * literal, so the check cannot fail.
 */
package com.briteren.barnard.screens.modules.planmynight.advanced;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlanMyNightAdvancedObservationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlanMyNightAdvancedObservationViewModel_HiltModules$KeyModule.provide());
  }
}
