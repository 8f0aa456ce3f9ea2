/*
 * Returns SplashScreenViewModel's fully qualified class name as a fixed key string.
 */
package com.briteren.barnard.ui.splashscreen;

public final class SplashScreenViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.ui.splashscreen.SplashScreenViewModel";
  }
}
