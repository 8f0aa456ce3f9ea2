/*
 * Returns InstrumentConnectorViewModel's fully qualified class name, used as a string key.
 */
package com.briteren.barnard.ui.component.widget;

public final class InstrumentConnectorViewModel_HiltModules$KeyModule {
    public static String provide() {
        return "com.briteren.barnard.ui.component.widget.InstrumentConnectorViewModel";
    }
}
