/*
 * Returns the AboutViewModel key string after Dagger's null check, which throws
 * NullPointerException if the key module yields null.
 */
package com.briteren.barnard.screens.modules.profile.about;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AboutViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AboutViewModel_HiltModules$KeyModule.provide());
  }
}
