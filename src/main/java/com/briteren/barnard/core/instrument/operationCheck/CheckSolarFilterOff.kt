/*
 * Blocks an instrument operation while the solar filter is in place: it reads the last instrument
 * status and, when the filter is SOLAR, reports a LockWarning with a localized message.
 */
package com.briteren.barnard.core.instrument.operationCheck

import android.content.Context

import com.briteren.barnard.R
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.repository.InstrumentRepository

internal class CheckSolarFilterOff(
    private val context: Context,
    private val instrumentRepository: InstrumentRepository,
) : OperationCheck() {

    override suspend fun check(checkResult: (result: OperationCheckResult) -> Unit) {

        val lastStatus = instrumentRepository.getStatus()

        // A null status counts as no solar filter and yields Ok.
        if (lastStatus?.filter == InstrumentFilter.SOLAR) {
            val message = context.getString(R.string.instrument_canNotStartOperationWithSolarFilter)
            checkResult(OperationCheckResult.LockWarning(message))
        } else {
            checkResult(OperationCheckResult.Ok)
        }
    }


}
