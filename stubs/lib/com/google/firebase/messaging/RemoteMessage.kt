// Stand-in for Firebase Cloud Messaging's RemoteMessage: built from the extras of a message intent.
// Keys "gcm.notification.*" make the notification block; every other string extra is a data entry.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val extras: Bundle) {

    val data: Map<String, String> by lazy {
        extras.keySet().filter { !it.startsWith(NOTIFICATION_PREFIX) }
            .mapNotNull { key -> extras.getString(key)?.let { key to it } }.toMap()
    }

    val notification: Notification?
        get() = if (extras.keySet().any { it.startsWith(NOTIFICATION_PREFIX) }) Notification(extras) else null

    class Notification internal constructor(extras: Bundle) {
        val title: String? = extras.getString(NOTIFICATION_PREFIX + "title")
        val body: String? = extras.getString(NOTIFICATION_PREFIX + "body")
        val titleLocalizationKey: String? = extras.getString(NOTIFICATION_PREFIX + "title_loc_key")
        val bodyLocalizationKey: String? = extras.getString(NOTIFICATION_PREFIX + "body_loc_key")
        val channelId: String? = extras.getString(NOTIFICATION_PREFIX + "android_channel_id")
    }

    companion object {
        const val NOTIFICATION_PREFIX = "gcm.notification."
    }
}
