/*
 * A Provider whose get() returns the UpdateViewModel key string on every call.
 * Preconditions.checkNotNullFromProvides throws if that value is null.
 */
package com.briteren.barnard.ui.update;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpdateViewModel_HiltModules$KeyModule.provide());
  }
}
