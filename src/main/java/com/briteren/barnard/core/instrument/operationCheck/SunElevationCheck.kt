/*
 * Checks the sun's altitude at the current observatory before an operation, reporting a
 * MessageError with the observatory name and whole-degree altitude when it is above -10, and Ok
 * when it is lower or no observatory is set.
 */
package com.briteren.barnard.core.instrument.operationCheck

import android.content.Context
import com.briteren.barnard.R
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.domain.usecase.GetSunDetailLifetime
import com.briteren.barnard.utils.date.toCalendar
import java.util.Date

/**
 * Contrôle de la hauteur du soleil
 */
class SunElevationCheck(
    private val context: Context,
    private val observatoryRepositoryV2: ObservatoryRepositoryV2,
    private val sunDetailLifetime: GetSunDetailLifetime
) : OperationCheck() {

    override suspend fun check(checkResult: (OperationCheckResult) -> Unit) {
        val observatory = observatoryRepositoryV2.getCurrentObservatory()

        if (observatory != null) {
            val time = Date(System.currentTimeMillis()).toCalendar()
            // A missing observatory altitude falls back to 50.0.
            val sunAltitude = sunDetailLifetime.getSunAltitude(
                time,
                observatory.latitude,
                observatory.longitude,
                observatory.altitude ?: 50.0
            )

            // The comparison is strict: exactly -10 passes, while -9.6 fails and shows -9, since
            // toInt truncates toward zero.
            if (sunAltitude > -10) {
                val title = context.getString(R.string.warning)
                val message = context.getString(R.string.instrument_sunTooHigh,
                    observatory.name, sunAltitude.toInt().toString()
                )
                checkResult(OperationCheckResult.MessageError(title, message))
            } else {
                checkResult(OperationCheckResult.Ok)
            }
        } else {
            // With no current observatory there is no position to compute from, so the check
            // passes.
            checkResult(OperationCheckResult.Ok)
        }
    }
}
