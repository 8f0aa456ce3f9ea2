/*
 * Declares one method through which a ProfileFragment gets its dependencies injected.
 */
package com.briteren.barnard.screens.modules.profile.display;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
