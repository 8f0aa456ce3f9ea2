/*
 * Declares the one method a component uses to inject an ObservatoriesFragment instance.
 */
package com.briteren.barnard.ui.observatories;

public interface ObservatoriesFragment_GeneratedInjector {
  void injectObservatoriesFragment(ObservatoriesFragment observatoriesFragment);
}
