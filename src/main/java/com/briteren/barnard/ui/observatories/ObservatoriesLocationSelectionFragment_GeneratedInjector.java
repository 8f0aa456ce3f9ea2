/*
 * Declares the one method through which a component injects an
 * ObservatoriesLocationSelectionFragment instance.
 */
package com.briteren.barnard.ui.observatories;

public interface ObservatoriesLocationSelectionFragment_GeneratedInjector {
  void injectObservatoriesLocationSelectionFragment(
      ObservatoriesLocationSelectionFragment observatoriesLocationSelectionFragment);
}
