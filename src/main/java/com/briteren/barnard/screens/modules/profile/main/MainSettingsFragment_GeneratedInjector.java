/*
 * Declares the method through which a component injects a MainSettingsFragment instance.
 */
package com.briteren.barnard.screens.modules.profile.main;

public interface MainSettingsFragment_GeneratedInjector {
  void injectMainSettingsFragment(MainSettingsFragment mainSettingsFragment);
}
