/*
 * Returns the ProfileViewModel key string after Dagger's null check, which throws
 * NullPointerException if the key module yields null.
 */
package com.briteren.barnard.screens.modules.profile.display;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileViewModel_HiltModules$KeyModule.provide());
  }
}
