/*
 * Supplies the fully qualified name of HelpViewModel as a fixed string key.
 */
package com.briteren.barnard.screens.modules.profile.help;

public final class HelpViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.screens.modules.profile.help.HelpViewModel";
  }
}
