/*
 * Declares the single hook that injects dependencies into a ManualTargetEditFragment.
 */
package com.briteren.barnard.screens.modules.explore.manual.edit;

public interface ManualTargetEditFragment_GeneratedInjector {
  void injectManualTargetEditFragment(ManualTargetEditFragment manualTargetEditFragment);
}
