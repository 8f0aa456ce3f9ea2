/*
 * Declares the one method through which a component injects an
 * ObservatoriesLocationConfirmationFragment instance when it is set up.
 */
package com.briteren.barnard.ui.observatories;

public interface ObservatoriesLocationConfirmationFragment_GeneratedInjector {
  void injectObservatoriesLocationConfirmationFragment(
      ObservatoriesLocationConfirmationFragment observatoriesLocationConfirmationFragment);
}
