/*
 * Assigns a UserManager directly to an ObservationStartingFragment's userManager field, which must
 * be reachable from this package.
 */
package com.briteren.barnard.screens.standAlone.observation;

import com.briteren.barnard.core.user.UserManager;

public final class ObservationStartingFragment_MembersInjector {
  public static void injectUserManager(ObservationStartingFragment instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
