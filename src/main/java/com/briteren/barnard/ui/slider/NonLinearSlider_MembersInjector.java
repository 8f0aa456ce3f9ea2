/*
 * Stores the supplied UserManager straight into a NonLinearSlider's userManager field, with no
 * null check.
 */
package com.briteren.barnard.ui.slider;

import com.briteren.barnard.core.user.UserManager;

public final class NonLinearSlider_MembersInjector {
  public static void injectUserManager(NonLinearSlider instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
