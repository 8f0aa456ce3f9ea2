/*
 * Declares the one method a component uses to inject an OutroFragment instance.
 */
package com.briteren.barnard.ui.onboarding;

public interface OutroFragment_GeneratedInjector {
  void injectOutroFragment(OutroFragment outroFragment);
}
