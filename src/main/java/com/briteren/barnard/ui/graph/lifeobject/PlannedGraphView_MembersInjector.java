/*
 * Sets a PlannedGraphView's userManager field by direct assignment from the given UserManager,
 * with no check on either argument.
 */
package com.briteren.barnard.ui.graph.lifeobject;

import com.briteren.barnard.core.user.UserManager;

public final class PlannedGraphView_MembersInjector {
  public static void injectUserManager(PlannedGraphView instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
