/*
 * Returns the fully qualified LoginViewModel class name as a constant string.
 */
package com.briteren.barnard.ui.welcome;

public final class LoginViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.ui.welcome.LoginViewModel";
  }
}
