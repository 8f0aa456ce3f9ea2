package com.briteren.barnard.ui.update;

// Interface to the entry point host for Hilt field injections into the Android framework class.
public interface UpdateFragment_GeneratedInjector {
    /**
     * Takes the fragment itself and fills its fields in place; nothing is returned.
     */
    void injectUpdateFragment(UpdateFragment updateFragment);
}
