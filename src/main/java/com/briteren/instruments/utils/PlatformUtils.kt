/*
 * Builds device identity strings from Android settings and build constants. getDeviceName tries
 * the global device_name setting, then the secure bluetooth_name, and finally the manufacturer,
 * while getDeviceID joins manufacturer, model and an MD5 hex string of the Android ID.
 */
package com.briteren.instruments.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun Context.getDeviceName(): String {
    return try {
        val deviceName = Settings.Global.getString(this.contentResolver, "device_name")
        if (deviceName == null) {
            val bleName = Settings.Secure.getString(this.contentResolver, "bluetooth_name")
            if (bleName == null) {
                Build.MANUFACTURER
            } else {
                bleName
            }
        } else {
            deviceName
        }

    } catch (e: Exception) {
        // Any exception while reading either setting also ends in the manufacturer name.
        Build.MANUFACTURER
    }
}

fun Context.getDeviceID(): String {
    val adId = Settings.Secure.getString(this.contentResolver, "android_id")
    return "Android_" + Build.MANUFACTURER + "_" + Build.MODEL + "_" + md5(adId)
}

fun md5(s: String): String {
    try {
        // Create MD5 Hash
        val digest = MessageDigest
            .getInstance("MD5")
        digest.update(s.toByteArray())
        val messageDigest = digest.digest()

        // Create Hex String
        val hexString = StringBuffer()
        for (aMessageDigest in messageDigest) {
            // Masking with 0xFF keeps a byte in 0..255, so -1 prints as ff instead of the
            // sign-extended ffffffff.
            hexString.append(Integer.toHexString(0xFF and aMessageDigest.toInt()))
        }
        return hexString.toString()

    } catch (e: NoSuchAlgorithmException) {
        // Falls back to the unhashed input
    }
    return s
}
