/*
 * Sets up process-wide services at app start. It tries to load a native library, initializes
 * Firebase, picks a Timber tree by build type and registers a default-network callback. Both trees
 * forward log lines to the injected LogHandler, and the release tree also feeds Crashlytics. The
 * trees and the network callback read fields that Hilt injects during super.onCreate, so they are
 * planted and registered only after that call.
 */
package com.briteren.barnard

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.briteren.barnard.data.log.LogHandler
import com.briteren.barnard.utils.network.NetworkNavigationBus
import dagger.hilt.android.HiltAndroidApp
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
class SingularityApplication : Hilt_SingularityApplication() {

    init {
        try {
            System.loadLibrary("AA-lib")
        } catch (e: UnsatisfiedLinkError) {
            // The app keeps running without the native library
        }
    }

    @Inject
    lateinit var logHandler: LogHandler
    @Inject
    lateinit var networkNavigationBus: NetworkNavigationBus
    /**
     * Set only by startNetworkCallback. Calling stopNetworkCallback first throws, because the
     * property is still uninitialized.
     */
    private lateinit var cm: ConnectivityManager

    /**
     * Tracks the system default network: the bus receives true when one becomes available and
     * false when it is lost.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networkNavigationBus.changeNetworkState(true)
        }

        override fun onLost(network: Network) {
            networkNavigationBus.changeNetworkState(false)
        }
    }

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        // Crash collection is off in debug builds and on in release builds.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!BuildConfig.DEBUG)

        if (BuildConfig.DEBUG) Timber.plant(DebugTree())
        else Timber.plant(ReleaseLogTree())

        startNetworkCallback()
    }

    /**
     * onTerminate runs only in emulated process environments, so on real devices the callback
     * stays registered until the process dies.
     */
    override fun onTerminate() {
        super.onTerminate()
        stopNetworkCallback()
    }

    inner class DebugTree : Timber.DebugTree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            super.log(priority, tag, message, t)
            // Debug-priority lines go to logcat only. Every other priority is also saved, with
            // VERBOSE mapped to "Verbose" by the else branch.
            if (priority != Log.DEBUG) logHandler.saveLog(getLevel(priority), message)
        }

        private fun getLevel(priority: Int): String {
            return when (priority) {
                Log.INFO -> "Info"
                Log.WARN -> "Warn"
                Log.ERROR -> "Error"
                Log.ASSERT -> "Assert"
                else -> "Verbose"
            }
        }
    }

    inner class ReleaseLogTree : Timber.Tree() {
        override fun isLoggable(tag: String?, priority: Int): Boolean {
            // Verbose and debug lines are dropped entirely in release builds, so they reach
            // neither Crashlytics nor the LogHandler.
            return !(priority == Log.VERBOSE || priority == Log.DEBUG)
        }

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (this.isLoggable(tag, priority)) {
                val crashlytics = FirebaseCrashlytics.getInstance()

                // A null tag is written as "null", giving for example "null - Sync failed".
                crashlytics.log("$tag - $message")
                t?.let {
                    if (shouldRecordThisException(it)) {
                        crashlytics.recordException(it)
                    }
                }
                logHandler.saveLog(getLevel(priority), message)
            }
        }

        fun shouldRecordThisException(exception: Throwable): Boolean {
            // Failed host lookups still appear in the Crashlytics log text but are not recorded as
            // non-fatal exceptions.
            return exception !is UnknownHostException
        }

        fun getLevel(priority: Int): String {
            return when (priority) {
                Log.INFO -> "Info"
                Log.WARN -> "Warn"
                Log.ERROR -> "Error"
                Log.ASSERT -> "Assert"
                else -> "Verbose"
            }
        }
    }

    fun startNetworkCallback() {
        cm = getSystemService(ConnectivityManager::class.java)
        cm.registerDefaultNetworkCallback(networkCallback)
    }

    fun stopNetworkCallback() {
        cm.unregisterNetworkCallback(networkCallback)
    }
}
