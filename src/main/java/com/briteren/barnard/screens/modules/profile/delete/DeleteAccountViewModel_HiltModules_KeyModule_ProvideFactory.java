/*
 * Returns the DeleteAccountViewModel key string after Dagger's null check, which throws
 * NullPointerException if the key module yields null.
 */
package com.briteren.barnard.screens.modules.profile.delete;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeleteAccountViewModel_HiltModules$KeyModule.provide());
  }
}
