/*
 * Sets a MainActivity's userManager field by direct assignment from the given UserManager, with no
 * check on either argument.
 */
package com.briteren.barnard.ui.mainactivity;

import com.briteren.barnard.core.user.UserManager;

public final class MainActivity_MembersInjector {
  public static void injectUserManager(MainActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
