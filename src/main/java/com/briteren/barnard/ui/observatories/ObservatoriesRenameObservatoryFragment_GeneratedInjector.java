/*
 * Declares the one method through which a component injects an
 * ObservatoriesRenameObservatoryFragment instance.
 */
package com.briteren.barnard.ui.observatories;

public interface ObservatoriesRenameObservatoryFragment_GeneratedInjector {
  void injectObservatoriesRenameObservatoryFragment(
      ObservatoriesRenameObservatoryFragment observatoriesRenameObservatoryFragment);
}
