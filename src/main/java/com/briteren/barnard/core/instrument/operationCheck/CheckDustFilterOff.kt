/*
 * Reads the instrument status and reports a lock warning with a localized message when the dust
 * filter is in place, and Ok otherwise.
 */
package com.briteren.barnard.core.instrument.operationCheck

import android.content.Context
import com.briteren.barnard.R
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.repository.InstrumentRepository

class CheckDustFilterOff(
    private val context: Context,
    private val instrumentRepository: InstrumentRepository
): OperationCheck() {


    override suspend fun check(checkResult: (OperationCheckResult) -> Unit) {
        val status = instrumentRepository.getStatus()

        // A null status compares unequal to DUST, so a missing status reports Ok rather than a
        // warning.
        if (status?.filter == InstrumentFilter.DUST) {
            checkResult(
                OperationCheckResult.LockWarning(
                    context.getString(
                        R.string.instrument_canNotStartOperationWithDustFilter
                    )
                )
            )
        } else {
            checkResult(OperationCheckResult.Ok)
        }
    }
}
