/*
 * Declares the one method through which a component injects an
 * InstrumentResumableObservationsFragment instance.
 */
package com.briteren.barnard.ui.instrument;

public interface InstrumentResumableObservationsFragment_GeneratedInjector {
  void injectInstrumentResumableObservationsFragment(
      InstrumentResumableObservationsFragment instrumentResumableObservationsFragment);
}
