/*
 * Checks whether the device is within 500 meters of the current observatory and reports the
 * outcome through the callback. It reads the current observatory once, then the device's last
 * location, and measures the distance between them with Location.distanceBetween. Disabled
 * location, a failed location lookup or any error during the distance step reports Ok, so only a
 * measured distance above 500 meters gives a MessageError.
 */
package com.briteren.barnard.core.instrument.operationCheck

import android.content.Context
import android.location.Location

import com.briteren.barnard.R
import com.briteren.barnard.data.repository.LocationRepository
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.utils.UnitsUtils

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull

class ObservatoryDistanceCheck(
    val context: Context,
    private val observatoryRepositoryV2: ObservatoryRepositoryV2,
    val locationRepository: LocationRepository
) : OperationCheck() {

    override suspend fun check(checkResult: (OperationCheckResult) -> Unit) {
        // mapNotNull drops a null observatory, so with no current observatory the collect body
        // never runs and checkResult is never called.
        flowOf(observatoryRepositoryV2.getCurrentObservatory())
            .mapNotNull { it }
            .collect { observatory ->
                if (!locationRepository.isLocationEnabled(context)) {
                    checkResult(OperationCheckResult.Ok)
                    return@collect
                }
                val location = try {
                    locationRepository.getLastLocationV2()
                } catch (_: Throwable) {
                    checkResult(OperationCheckResult.Ok)
                    return@collect
                }
                try {
                    // distanceBetween writes the distance to index 0 and the initial and final
                    // bearings to indexes 1 and 2.
                    val results = FloatArray(3)
                    Location.distanceBetween(
                        observatory.latitude, observatory.longitude, location.latitude, location.longitude, results
                    )
                    // Distance in meters between the observatory and the device
                    val distance = results[0]
                    // The threshold is in meters: 500.0 reports Ok and 500.1 reports the error.
                    if (distance > 500) {
                        val distanceString = UnitsUtils.formatDistance(distance.toDouble())
                        checkResult(
                            OperationCheckResult.MessageError(
                                context.getString(R.string.object_distance),
                                context.getString(R.string.instrument_farFromObservatory, distanceString)
                            )
                        )
                    } else {
                        checkResult(OperationCheckResult.Ok)
                    }
                } catch (_: Throwable) {
                    checkResult(OperationCheckResult.Ok)
                }
            }
    }
}
