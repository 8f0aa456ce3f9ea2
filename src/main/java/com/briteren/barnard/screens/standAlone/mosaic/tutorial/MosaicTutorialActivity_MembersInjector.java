/*
 * Assigns a UserManager directly to a MosaicTutorialActivity's userManager field, which must be
 * reachable from this package.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial;

import com.briteren.barnard.core.user.UserManager;

public final class MosaicTutorialActivity_MembersInjector {
  public static void injectUserManager(MosaicTutorialActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
