/*
 * Assigns a UserManager directly to a SettingsFragment's userManager field, so that field must be
 * visible to this package.
 */
package com.briteren.barnard.screens.modules.profile.settings;

import com.briteren.barnard.core.user.UserManager;

public final class SettingsFragment_MembersInjector {
  public static void injectUserManager(SettingsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
