/*
 * Returns the ImageCarrouselViewModel key string after Dagger's null check, which throws
 * NullPointerException if the key module yields null.
 */
package com.briteren.barnard.screens.modules.profile.image;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ImageCarrouselViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ImageCarrouselViewModel_HiltModules$KeyModule.provide());
  }
}
