/*
 * Feeds the CURRENT_OBSERVATORY preference into a producer channel. It sends the stored value once
 * at start if the key exists, then sends each later change. A null value is sent as an empty
 * string.
 */
package com.briteren.barnard.data.datasource.local

import android.content.SharedPreferences

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<String>.collectCurrentObservatoryUuid(preferences: SharedPreferences) {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "CURRENT_OBSERVATORY") {
            val uuid = preferences.getString(
                "CURRENT_OBSERVATORY",
                null
            )
            // trySend is used because the listener callback cannot suspend.
            this.trySend(uuid ?: "")
        }
    }

    // The listener is registered before the first read, so a change made in between is still
    // delivered.
    preferences.registerOnSharedPreferenceChangeListener(listener)

    if (preferences.contains("CURRENT_OBSERVATORY")) {
        val uuid = preferences.getString(
            "CURRENT_OBSERVATORY",
            null
        )
        this.send(uuid ?: "")
    }

    // The block keeps the listener referenced until the producer closes, and then unregisters it.
    awaitClose {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
