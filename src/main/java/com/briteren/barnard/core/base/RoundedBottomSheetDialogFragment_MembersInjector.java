/*
 * Gives a RoundedBottomSheetDialogFragment its user manager by writing the field directly, with no
 * null check on either argument.
 */
package com.briteren.barnard.core.base;

import com.briteren.barnard.core.user.UserManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoundedBottomSheetDialogFragment_MembersInjector {
  public static void injectUserManager(RoundedBottomSheetDialogFragment instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
