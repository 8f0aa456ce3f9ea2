package com.briteren.barnard.ui.sunmode;

// Interface to the entry point host for Hilt field injections into the Android framework class.
public interface SunModeNoticeFragment_GeneratedInjector {
    /**
     * Takes the fragment itself and fills its fields in place; nothing is returned.
     */
    void injectSunModeNoticeFragment(SunModeNoticeFragment sunModeNoticeFragment);
}
