/*
 * Declares one method through which a HelpFragment gets its dependencies injected.
 */
package com.briteren.barnard.screens.modules.profile.help;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
