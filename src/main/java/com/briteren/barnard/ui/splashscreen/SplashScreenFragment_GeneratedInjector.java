package com.briteren.barnard.ui.splashscreen;

// Interface to the entry point host for Hilt field injections into the Android framework class.
public interface SplashScreenFragment_GeneratedInjector {
    /**
     * Takes the fragment itself and fills its fields in place; nothing is returned.
     */
    void injectSplashScreenFragment(SplashScreenFragment splashScreenFragment);
}
