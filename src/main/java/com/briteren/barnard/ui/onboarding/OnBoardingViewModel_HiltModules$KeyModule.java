/*
 * Returns OnBoardingViewModel's fully qualified class name as a constant string key.
 */
package com.briteren.barnard.ui.onboarding;

public final class OnBoardingViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.briteren.barnard.ui.onboarding.OnBoardingViewModel";
  }
}
