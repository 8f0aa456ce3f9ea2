/*
 * Wraps the name view model key in a Provider. The non-null check always passes because the key is
 * a string literal.
 */
package com.briteren.barnard.screens.modules.planmynight.name;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlanMyNightNameViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlanMyNightNameViewModel_HiltModules$KeyModule.provide());
  }
}
