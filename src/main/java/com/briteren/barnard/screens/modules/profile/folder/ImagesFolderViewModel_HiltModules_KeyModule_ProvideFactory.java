/*
 * Returns the ImagesFolderViewModel key string after Dagger's null check, which throws
 * NullPointerException if the key module yields null.
 */
package com.briteren.barnard.screens.modules.profile.folder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ImagesFolderViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ImagesFolderViewModel_HiltModules$KeyModule.provide());
  }
}
