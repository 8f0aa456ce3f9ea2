/*
 * Declares the one method a component uses to inject a RenameInstrumentFragment instance.
 */
package com.briteren.barnard.ui.onboarding;

public interface RenameInstrumentFragment_GeneratedInjector {
  void injectRenameInstrumentFragment(RenameInstrumentFragment renameInstrumentFragment);
}
