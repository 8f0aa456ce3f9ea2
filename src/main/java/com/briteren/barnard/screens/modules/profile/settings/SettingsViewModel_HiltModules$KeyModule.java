/*
 * Supplies the fully qualified SettingsViewModel class name as a string key for Hilt's view model
 * lookup.
 */
package com.briteren.barnard.screens.modules.profile.settings;

public final class SettingsViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.modules.profile.settings.SettingsViewModel";
  }
}
