/*
 * Declares the method through which a component injects a SettingsFragment instance.
 */
package com.briteren.barnard.screens.modules.profile.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
