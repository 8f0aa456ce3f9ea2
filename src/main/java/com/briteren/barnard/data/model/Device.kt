/*
 * Describes the current Android device as a record, with Moshi's @Json names mapping the four
 * camel-case fields to snake_case keys. The companion builder fills it from Build constants, the
 * default locale's language code, the display's real size and Context helpers for the identifier
 * and name.
 */
package com.briteren.barnard.data.model

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.squareup.moshi.Json
import com.briteren.instruments.utils.getDeviceID
import com.briteren.instruments.utils.getDeviceName
import java.util.Locale

data class Device(
    val device_id: String,
    val manufacturer: String,
    val model: String,
    val name: String,
    val platform: String,
    val language: String,
    @Json(name = "screen_width") val screenWidth: Int,
    @Json(name = "screen_height") val screenHeight: Int,
    @Json(name = "os_version") val OSVersion: String,
    @Json(name = "app_version") val AppVersion: String
) {
    companion object {
        fun generateFromDevice(context: Context): Device {
            val display = Point()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // getRealSize gives the full pixel size, including system bars, in the current
            // rotation, so width and height swap when the device turns.
            wm.defaultDisplay.getRealSize(display)
            val deviceName = context.getDeviceName()
            // Platform and app version are fixed strings rather than values read at runtime.
            return Device(
                device_id = context.getDeviceID(),
                manufacturer = Build.MANUFACTURER,
                model = Build.MODEL,
                name = deviceName,
                platform = "Android",
                language = Locale.getDefault().language,
                screenWidth = display.x,
                screenHeight = display.y,
                OSVersion = Build.VERSION.RELEASE,
                AppVersion = "1.35.6"
            )
        }
    }
}
