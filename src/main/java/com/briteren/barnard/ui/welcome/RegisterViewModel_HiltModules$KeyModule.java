/*
 * Returns the fully qualified RegisterViewModel class name as a constant string.
 */
package com.briteren.barnard.ui.welcome;

public final class RegisterViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.ui.welcome.RegisterViewModel";
  }
}
