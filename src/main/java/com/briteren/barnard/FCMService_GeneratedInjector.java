package com.briteren.barnard;

// Interface to the entry point host for Hilt field injections into the Android framework class.
public interface FCMService_GeneratedInjector {
    /**
     * Takes the service itself and fills its fields in place; nothing is returned.
     */
    void injectFCMService(FCMService fcmService);
}
