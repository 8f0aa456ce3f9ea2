/*
 * Exposes the InstrumentStorageSettingsViewModel key string through a provider; get delegates to
 * provide, which throws rather than return null.
 */
package com.briteren.barnard.ui.companion;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InstrumentStorageSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InstrumentStorageSettingsViewModel_HiltModules$KeyModule.provide());
  }
}
