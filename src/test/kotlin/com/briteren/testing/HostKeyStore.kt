package com.briteren.testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Puts the host's stand-in key store in place before any test runs (surefire listener): the
 * application that Robolectric makes from the manifest opens the user's encrypted stores while it
 * is injected, before a test's own set-up.
 */
class HostKeyStore : RunListener() {
    override fun testRunStarted(description: Description?) {
        FakeAndroidKeyStore.install()
    }
}
