/*
 * Reports a titled MessageError when the last instrument status flags the current filter with an
 * error, and Ok otherwise.
 */
package com.briteren.barnard.core.instrument.operationCheck

import android.content.Context

import com.briteren.barnard.R
import com.briteren.instruments.sdk.repository.InstrumentRepository

internal class CheckUnknowFilter(
    private val context: Context,
    private val instrumentRepository: InstrumentRepository,
) : OperationCheck() {

    override suspend fun check(checkResult: (result: OperationCheckResult) -> Unit) {

        val lastStatus = instrumentRepository.getStatus()

        // Because the check compares with true, a missing status, a missing filter or a null flag
        // all fall through to Ok.
        if (lastStatus?.filter?.flagError == true) {
            val title = context.getString(R.string.instrument_unknownFilterAlert_title)
            val message = context.getString(R.string.instrument_unknownFilterAlert_message)
            checkResult(OperationCheckResult.MessageError(title, message))
        } else {
            checkResult(OperationCheckResult.Ok)
        }
    }
}
