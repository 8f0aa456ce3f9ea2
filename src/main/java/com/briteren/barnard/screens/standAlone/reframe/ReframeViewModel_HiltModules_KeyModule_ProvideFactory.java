/*
 * Exposes the ReframeViewModel key string as a Provider, passing it through
 * Preconditions.checkNotNullFromProvides, which throws on null.
 */
package com.briteren.barnard.screens.standAlone.reframe;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReframeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReframeViewModel_HiltModules$KeyModule.provide());
  }
}
