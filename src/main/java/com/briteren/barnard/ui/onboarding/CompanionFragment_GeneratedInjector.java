/*
 * Declares the one method a component uses to inject a CompanionFragment instance.
 */
package com.briteren.barnard.ui.onboarding;

public interface CompanionFragment_GeneratedInjector {
  void injectCompanionFragment(CompanionFragment companionFragment);
}
