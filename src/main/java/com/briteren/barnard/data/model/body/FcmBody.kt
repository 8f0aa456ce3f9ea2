package com.briteren.barnard.data.model.body

import java.util.Locale

/**
 * Registration of the device's FCM token, with the message type, application id and language.
 */
data class FcmBody(
    val registration_id: String,
    val cloud_message_type: String? = "FCM",
    val application_id: String = "singularity",
    val language: String = Locale.getDefault().language
)
