package com.briteren.barnard.core.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.briteren.barnard.ui.navigation.FragmentDestinationKey

/**
 * Analytics events of the app. Each entry is logged under its own name; pages and settings are
 * logged through the companion functions.
 */
enum class AnalyticsEvent {
    notification_click,
    setting_change;

    fun log(firebaseAnalytics: FirebaseAnalytics, params: Bundle? = null) {
        firebaseAnalytics.logEvent(name, params)
    }

    companion object {
        /** A page shown by the main activity, named after its destination key. */
        fun logPage(firebaseAnalytics: FirebaseAnalytics, key: FragmentDestinationKey) {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, key.name)
            })
        }

        /** A setting the user changed, with its new value. */
        fun logSetting(firebaseAnalytics: FirebaseAnalytics, name: String, value: String) {
            setting_change.log(firebaseAnalytics, Bundle().apply {
                putString("setting", name)
                putString("value", value)
            })
        }
    }
}
