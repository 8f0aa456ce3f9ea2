/*
 * Declares one method through which an EditProfileFragment gets its dependencies injected.
 */
package com.briteren.barnard.screens.modules.profile.edit;

public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
