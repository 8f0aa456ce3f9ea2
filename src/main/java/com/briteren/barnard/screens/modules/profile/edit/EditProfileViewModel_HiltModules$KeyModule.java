/*
 * Supplies the fully qualified name of EditProfileViewModel as a fixed string key.
 */
package com.briteren.barnard.screens.modules.profile.edit;

public final class EditProfileViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.modules.profile.edit.EditProfileViewModel";
  }
}
