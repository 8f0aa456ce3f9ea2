/*
 * Serves the ManualTargetViewModel key string as a provider; get() delegates to provide(), which
 * applies a Dagger null check to the KeyModule value.
 */
package com.briteren.barnard.screens.modules.explore.manual;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ManualTargetViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ManualTargetViewModel_HiltModules$KeyModule.provide());
  }
}
