/*
 * Reports a MessageError with the no-dark alert title and message when the view model's
 * shouldUseDark() is true and stacking parameters were given, and Ok otherwise; the result goes to
 * the callback rather than being returned.
 */
package com.briteren.barnard.core.instrument.operationCheck

import android.content.Context
import com.briteren.barnard.R
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

/**
 * Contrôle de l'utilisation du dark
 */
class ShouldUseDarkCheck(
    private val context: Context,
    private val viewModel: BaseInstrumentViewModel,
    private val stackingParams: StellinaObservationOperation.StellinaStackingParams?
) : OperationCheck() {

    override suspend fun check(checkResult: (OperationCheckResult) -> Unit) {
        // A null stackingParams makes the check pass whatever shouldUseDark() returns.
        if (viewModel.shouldUseDark() && stackingParams != null) {
            val title = context.getString(R.string.instrument_noDarkAlert_title)
            val message = context.getString(R.string.instrument_noDarkAlert_message)
           checkResult(OperationCheckResult.MessageError(title, message))
        } else {
            checkResult(OperationCheckResult.Ok)
        }
    }
}
