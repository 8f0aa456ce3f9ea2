/*
 * Assigns the given UserManager to the activity's userManager field with no null check, replacing
 * any earlier value.
 */
package com.briteren.barnard.screens.standAlone.web;

import com.briteren.barnard.core.user.UserManager;

public final class LocalWebViewActivity_MembersInjector {
  public static void injectUserManager(LocalWebViewActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
