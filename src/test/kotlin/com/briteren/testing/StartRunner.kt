package com.briteren.testing

import org.junit.runners.model.InitializationError
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric with the host's key store in place before the application is made: the app's
 * user stores open an AndroidKeyStore key while SingularityApplication is injected.
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        FakeAndroidKeyStore.install()
    }
}
