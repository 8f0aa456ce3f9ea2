/*
 * Declares the single hook that injects dependencies into a ManualTargetInfoFragment.
 */
package com.briteren.barnard.screens.modules.explore.manual.info;

public interface ManualTargetInfoFragment_GeneratedInjector {
  void injectManualTargetInfoFragment(ManualTargetInfoFragment manualTargetInfoFragment);
}
