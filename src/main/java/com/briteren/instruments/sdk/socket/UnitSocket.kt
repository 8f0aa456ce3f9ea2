/*
 * Sets the socket contract for an instrument: connect and disconnect per context, take or release
 * control, and send the user name and system time.
 */
package com.briteren.instruments.sdk.socket

import com.briteren.instruments.sdk.models.StellinaContext

interface UnitSocket {
    suspend fun connect(
        context: StellinaContext,
        deviceId: String,
        deviceName: String,
        countryCode: String
    )
    suspend fun disconnect(context: StellinaContext)
    suspend fun takeControl()
    suspend fun releaseControl()
    fun setUserName(username: String?, deviceId: String)
    suspend fun setSystemTime(timeMs: Long)
}
