/*
 * Hands the RegisterViewModel name string to Dagger, both through get and through the static
 * provide.
 */
package com.briteren.barnard.ui.welcome;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws if the module method returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(RegisterViewModel_HiltModules$KeyModule.provide());
  }
}
