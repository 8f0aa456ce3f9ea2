/*
 * Exposes the ImageDetailViewModel key string as a Dagger provider, delegating to the key module
 * on each call.
 */
package com.briteren.barnard.screens.modules.profile.informations;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ImageDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws if the key module returns null, so null never enters the graph.
    return Preconditions.checkNotNullFromProvides(ImageDetailViewModel_HiltModules$KeyModule.provide());
  }
}
