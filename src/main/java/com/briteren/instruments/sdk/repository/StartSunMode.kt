/*
 * Starts sun observation mode on the current instrument and returns the response as a one-item
 * flow, after first checking that the instrument can start an operation.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.catchInstrumentExceptions
import com.briteren.instruments.sdk.errors.SilenceSdkException
import com.briteren.instruments.sdk.models.body.SunModeBody
import com.briteren.instruments.sdk.models.response.OrderResponse
import com.briteren.instruments.sdk.models.status.StellinaGeoPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

suspend fun InstrumentRepository.startSunMode(
    observatoryName: String,
    timeMs: Long,
    position: StellinaGeoPosition,
    observatoryId: String,
    skipAutoFocus: Boolean,
    deviceId: String,
    appVersion: String,
    userId: Int,
    eclipse: Boolean
): Flow<OrderResponse> {
    Timber.i("start Sun Mode - from $observatoryName at $timeMs")
    val instrument = currentInstrument
    // This uses canStartOperation rather than canSendRequest, so this command needs the instrument
    // to be able to start an operation.
    if (instrument == null || !instrument.canStartOperation()) throw SilenceSdkException()

    return instrument.catchInstrumentExceptions("startSunMode") {
        // The API call runs when this block runs; flowOf only emits its result afterwards.
        flowOf(stellinaAPI.startSunMode(
                    authHeader,
            SunModeBody(
                position.longitude,
                position.latitude,
                timeMs,
                observatoryId,
                observatoryName,
                skipAutoFocus,
                deviceId,
                appVersion,
                userId,
                eclipse
            )
        ))
    }
}
