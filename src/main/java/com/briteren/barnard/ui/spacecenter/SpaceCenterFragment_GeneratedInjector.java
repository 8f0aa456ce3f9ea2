package com.briteren.barnard.ui.spacecenter;

// Interface to the entry point host for Hilt field injections into the Android framework class.
public interface SpaceCenterFragment_GeneratedInjector {
    /**
     * Takes the fragment itself and fills its fields in place; nothing is returned.
     */
    void injectSpaceCenterFragment(SpaceCenterFragment spaceCenterFragment);
}
