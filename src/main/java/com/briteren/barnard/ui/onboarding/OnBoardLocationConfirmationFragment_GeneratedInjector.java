/*
 * Declares the one method through which a component injects an OnBoardLocationConfirmationFragment
 * instance.
 */
package com.briteren.barnard.ui.onboarding;

public interface OnBoardLocationConfirmationFragment_GeneratedInjector {
  void injectOnBoardLocationConfirmationFragment(
      OnBoardLocationConfirmationFragment onBoardLocationConfirmationFragment);
}
