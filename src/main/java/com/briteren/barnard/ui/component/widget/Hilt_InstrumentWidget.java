package com.briteren.barnard.ui.component.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for InstrumentWidget that performs Hilt field injection through the view component.
 */
public abstract class Hilt_InstrumentWidget extends ConstraintLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;

    public boolean injected;

    public Hilt_InstrumentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injecting in the super constructor makes the fields ready before the subclass
        // constructor body runs.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    /**
     * Created lazily on first use and reused afterwards.
     */
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public void inject() {
        // The flag is set before injecting, so repeated inject calls inject at most once.
        if (!injected) {
            injected = true;
            ((InstrumentWidget_GeneratedInjector) generatedComponent()).injectInstrumentWidget(UnsafeCasts.unsafeCast(this));
        }
    }
}
