/*
 * Static setters that each write one dependency, a UserManager or a NetworkNavigationBus, straight
 * into the matching SpaceCenterFragment field. Calling one leaves the other field untouched.
 */
package com.briteren.barnard.ui.spacecenter;

import com.briteren.barnard.core.user.UserManager;
import com.briteren.barnard.utils.network.NetworkNavigationBus;

public final class SpaceCenterFragment_MembersInjector {
  public static void injectUserManager(SpaceCenterFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectNetworkNavigationBus(SpaceCenterFragment instance,
      NetworkNavigationBus networkNavigationBus) {
    instance.networkNavigationBus = networkNavigationBus;
  }
}
