/*
 * Provider of the MainViewModel class-name key. get() and provide() both return the key module's
 * value after Dagger's non-null check.
 */
package com.briteren.barnard.ui.mainactivity;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainViewModel_HiltModules$KeyModule.provide());
  }
}
