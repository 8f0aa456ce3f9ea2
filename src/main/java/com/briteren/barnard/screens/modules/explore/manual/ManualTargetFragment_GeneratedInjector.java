/*
 * Declares the single hook that injects dependencies into a ManualTargetFragment.
 */
package com.briteren.barnard.screens.modules.explore.manual;

public interface ManualTargetFragment_GeneratedInjector {
  void injectManualTargetFragment(ManualTargetFragment manualTargetFragment);
}
