/*
 * Declares the one method a component uses to inject an InstrumentResumeFragment instance.
 */
package com.briteren.barnard.ui.instrument;

public interface InstrumentResumeFragment_GeneratedInjector {
  void injectInstrumentResumeFragment(InstrumentResumeFragment instrumentResumeFragment);
}
