/*
 * Declares the one method a component uses to inject an InstrumentStorageFragment instance.
 */
package com.briteren.barnard.ui.instrument;

public interface InstrumentStorageFragment_GeneratedInjector {
  void injectInstrumentStorageFragment(InstrumentStorageFragment instrumentStorageFragment);
}
