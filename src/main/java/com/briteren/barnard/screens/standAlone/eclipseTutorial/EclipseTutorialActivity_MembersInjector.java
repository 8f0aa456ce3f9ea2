/*
 * Assigns a UserManager directly to an EclipseTutorialActivity's userManager field, so that field
 * must be visible to this package.
 */
package com.briteren.barnard.screens.standAlone.eclipseTutorial;

import com.briteren.barnard.core.user.UserManager;

public final class EclipseTutorialActivity_MembersInjector {
  public static void injectUserManager(EclipseTutorialActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
