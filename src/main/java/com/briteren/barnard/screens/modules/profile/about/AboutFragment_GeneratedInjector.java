/*
 * Declares one method through which an AboutFragment gets its dependencies injected.
 */
package com.briteren.barnard.screens.modules.profile.about;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
