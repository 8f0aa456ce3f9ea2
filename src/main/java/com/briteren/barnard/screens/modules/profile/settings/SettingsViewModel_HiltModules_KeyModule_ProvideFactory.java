/*
 * Exposes the SettingsViewModel key string as a Dagger provider. Each call delegates to the key
 * module and rejects a null result.
 */
package com.briteren.barnard.screens.modules.profile.settings;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsViewModel_HiltModules$KeyModule.provide());
  }
}
