/*
 * Assigns the given UserManager to the fragment's userManager field with no null check, replacing
 * any earlier value.
 */
package com.briteren.barnard.screens.standAlone.observation.photon;

import com.briteren.barnard.core.user.UserManager;

public final class ObservationPhotonFragment_MembersInjector {
  public static void injectUserManager(ObservationPhotonFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
