/*
 * Declares the one method a component uses to inject an InstrumentSettingsFragment instance.
 */
package com.briteren.barnard.ui.instrument;

public interface InstrumentSettingsFragment_GeneratedInjector {
  void injectInstrumentSettingsFragment(InstrumentSettingsFragment instrumentSettingsFragment);
}
