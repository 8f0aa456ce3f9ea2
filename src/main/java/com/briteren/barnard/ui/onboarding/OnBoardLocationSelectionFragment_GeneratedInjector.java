/*
 * Declares the one method through which a component injects an OnBoardLocationSelectionFragment
 * instance.
 */
package com.briteren.barnard.ui.onboarding;

public interface OnBoardLocationSelectionFragment_GeneratedInjector {
  void injectOnBoardLocationSelectionFragment(
      OnBoardLocationSelectionFragment onBoardLocationSelectionFragment);
}
