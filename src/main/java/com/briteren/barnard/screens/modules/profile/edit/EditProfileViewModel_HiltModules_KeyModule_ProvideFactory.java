/*
 * Returns the EditProfileViewModel key string after Dagger's null check, which throws
 * NullPointerException if the key module yields null.
 */
package com.briteren.barnard.screens.modules.profile.edit;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EditProfileViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditProfileViewModel_HiltModules$KeyModule.provide());
  }
}
