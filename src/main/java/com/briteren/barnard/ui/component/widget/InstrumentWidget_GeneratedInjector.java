/*
 * Implemented by the view component so that Hilt_InstrumentWidget can inject an InstrumentWidget.
 */
package com.briteren.barnard.ui.component.widget;

public interface InstrumentWidget_GeneratedInjector {
    void injectInstrumentWidget(InstrumentWidget instrumentWidget);
}
