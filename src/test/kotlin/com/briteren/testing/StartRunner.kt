package com.briteren.testing

import android.app.Application
import android.provider.Settings
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric with the host's key store in place before the application is made: the app's
 * user stores open an AndroidKeyStore key while SingularityApplication is injected.
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        FakeAndroidKeyStore.install()
    }

    companion object {
        /**
         * The application from the manifest, made on first use (the test class says
         * `@LazyApplication(LazyLoad.ON)`) once the host has the android_id that every device has.
         */
        fun application(): Application {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-host")
            return RuntimeEnvironment.getApplication()
        }
    }
}
