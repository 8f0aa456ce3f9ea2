package com.briteren.barnard.ui.slider;

// Interface to the entry point host for Hilt field injections into the Android framework class.
public interface NonLinearSlider_GeneratedInjector {
    /**
     * The slider's component must implement this, or the cast in inject() fails.
     */
    void injectNonLinearSlider(NonLinearSlider nonLinearSlider);
}
