/*
 * Declares the one method a component uses to inject an InstrumentImagesFormatFragment instance.
 */
package com.briteren.barnard.ui.instrument;

public interface InstrumentImagesFormatFragment_GeneratedInjector {
  void injectInstrumentImagesFormatFragment(
      InstrumentImagesFormatFragment instrumentImagesFormatFragment);
}
