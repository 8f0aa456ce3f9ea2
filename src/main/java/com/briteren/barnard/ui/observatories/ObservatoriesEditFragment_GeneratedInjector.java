/*
 * Declares the one method a component uses to inject an ObservatoriesEditFragment instance.
 */
package com.briteren.barnard.ui.observatories;

public interface ObservatoriesEditFragment_GeneratedInjector {
  void injectObservatoriesEditFragment(ObservatoriesEditFragment observatoriesEditFragment);
}
