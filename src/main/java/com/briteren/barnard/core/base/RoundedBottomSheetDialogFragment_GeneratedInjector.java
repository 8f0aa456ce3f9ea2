/*
 * Declares the single method through which a RoundedBottomSheetDialogFragment receives its
 * injected members.
 */
package com.briteren.barnard.core.base;

public interface RoundedBottomSheetDialogFragment_GeneratedInjector {
  void injectRoundedBottomSheetDialogFragment(
      RoundedBottomSheetDialogFragment roundedBottomSheetDialogFragment);
}
