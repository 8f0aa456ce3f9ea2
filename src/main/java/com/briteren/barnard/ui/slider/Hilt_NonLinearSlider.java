/*
 * A ConstraintLayout base that fills its subclass's injected fields during construction. Both
 * constructors call inject(). inject() gets the component from a ViewComponentManager, which is
 * created on first use and then reused, and casts that component to
 * NonLinearSlider_GeneratedInjector. It then hands over this view cast to NonLinearSlider, so the
 * concrete view must be one.
 */
package com.briteren.barnard.ui.slider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NonLinearSlider extends ConstraintLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;

    public boolean injected;

    public Hilt_NonLinearSlider(Context context,
                         AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_NonLinearSlider(Context context,
                         AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public void inject() {
        // The flag is set before the injector runs, so a second call does nothing and a failed
        // injection is not tried again.
        if (!injected) {
            injected = true;
            ((NonLinearSlider_GeneratedInjector) this.generatedComponent()).injectNonLinearSlider((NonLinearSlider) UnsafeCasts.unsafeCast(this));
        }
    }
}
