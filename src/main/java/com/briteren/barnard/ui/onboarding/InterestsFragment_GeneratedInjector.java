/*
 * Declares the one method a component uses to inject an InterestsFragment instance.
 */
package com.briteren.barnard.ui.onboarding;

public interface InterestsFragment_GeneratedInjector {
  void injectInterestsFragment(InterestsFragment interestsFragment);
}
