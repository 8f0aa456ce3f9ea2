/*
 * Assigns a UserManager directly to a MainSettingsFragment's userManager field, so that field must
 * be visible to this package.
 */
package com.briteren.barnard.screens.modules.profile.main;

import com.briteren.barnard.core.user.UserManager;

public final class MainSettingsFragment_MembersInjector {
  public static void injectUserManager(MainSettingsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
