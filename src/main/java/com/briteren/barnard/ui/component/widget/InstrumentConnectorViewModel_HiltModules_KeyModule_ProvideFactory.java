/*
 * Wraps the key string as a Dagger Provider. Both get and provide return the module's string, and
 * provide fails if that string is null.
 */
package com.briteren.barnard.ui.component.widget;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InstrumentConnectorViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(InstrumentConnectorViewModel_HiltModules$KeyModule.provide());
    }
}
