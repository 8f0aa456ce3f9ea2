package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.catchInstrumentExceptions
import com.briteren.instruments.sdk.models.body.SunModeParamsBody
import com.briteren.instruments.sdk.models.response.OrderResponse
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import timber.log.Timber

/**
 * Sets camera parameters for SunMode observations.
 *
 * @param gain Camera gain value
 * @param exposure Camera exposure value
 * @param mode The [StellinaObservationOperation.CurrentParams.ExposureMode]
 * @param map Sensitivity map setting
 */

@JvmSynthetic
internal suspend fun InstrumentRepository.setSunModeCameraParamsLogged(
    gain: Int?,
    exposure: Int?,
    mode: StellinaObservationOperation.CurrentParams.ExposureMode,
    map: Int?) : OrderResponse {
    // Only gain and exposure are logged; mode and map are not.
    Timber.i("Set SunMode Camera Params - gain: $gain, exposure: $exposure")
    // The !! throws NullPointerException before the body is built when no instrument is connected.
    return currentInstrument!!.catchInstrumentExceptions("setSunModeCameraParams") {
        // Null gain, exposure or map are passed through unchanged; arguments are positional, so
        // the order must match the constructor.
        val body = SunModeParamsBody(
            mode,
            gain,
            exposure,
            map)
        stellinaAPI.setSunModeParams(authHeader, body)
    }
}
