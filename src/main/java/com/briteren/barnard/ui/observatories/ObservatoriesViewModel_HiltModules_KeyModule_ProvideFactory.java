/*
 * Provider of the ObservatoriesViewModel class-name key. get() and provide() both return the key
 * module's value after passing it through Dagger's non-null check.
 */
package com.briteren.barnard.ui.observatories;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ObservatoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ObservatoriesViewModel_HiltModules$KeyModule.provide());
  }
}
