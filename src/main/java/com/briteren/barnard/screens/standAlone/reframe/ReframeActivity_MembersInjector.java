/*
 * Assigns the given UserManager to the activity's userManager field with no null check, replacing
 * any earlier value.
 */
package com.briteren.barnard.screens.standAlone.reframe;

import com.briteren.barnard.core.user.UserManager;

public final class ReframeActivity_MembersInjector {
  public static void injectUserManager(ReframeActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
