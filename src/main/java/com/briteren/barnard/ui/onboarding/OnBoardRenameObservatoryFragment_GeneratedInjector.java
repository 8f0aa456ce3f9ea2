/*
 * Declares the one method through which a component injects an OnBoardRenameObservatoryFragment
 * instance.
 */
package com.briteren.barnard.ui.onboarding;

public interface OnBoardRenameObservatoryFragment_GeneratedInjector {
  void injectOnBoardRenameObservatoryFragment(
      OnBoardRenameObservatoryFragment onBoardRenameObservatoryFragment);
}
