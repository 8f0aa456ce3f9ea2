/*
 * Returns the HelpViewModel key string after Dagger's null check, which throws
 * NullPointerException if the key module yields null.
 */
package com.briteren.barnard.screens.modules.profile.help;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HelpViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HelpViewModel_HiltModules$KeyModule.provide());
  }
}
