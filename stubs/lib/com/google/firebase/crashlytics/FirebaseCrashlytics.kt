// Stand-in for Firebase Crashlytics (no Crashlytics backend here): while collection is enabled, log lines
// and recorded exceptions go to the Android log under the tag "Crashlytics", with the user id if one is set.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    @Volatile private var collectionEnabled = true
    @Volatile private var userId: String? = null

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun log(message: String) {
        if (collectionEnabled) Log.i(TAG, prefix() + message)
    }

    fun recordException(throwable: Throwable) {
        if (collectionEnabled) Log.e(TAG, prefix() + "non-fatal exception", throwable)
    }

    private fun prefix() = userId?.let { "[user $it] " } ?: ""

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
