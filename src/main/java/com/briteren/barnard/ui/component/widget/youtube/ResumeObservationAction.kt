package com.briteren.barnard.ui.component.widget.youtube

import androidx.appcompat.app.AlertDialog

import com.briteren.barnard.R
import com.briteren.barnard.domain.usecase.moon.CanResumeObservationUseCase.CanResumeObservationFilterState
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

class ResumeObservationAction(
    private val widget: CurrentOperationWidget,
    private val status: StellinaStatus,
    private val observation: StellinaObservationOperation
) : () -> Unit {
    /**
     * Resumes the stored observation only when its capture passes the filter check.
     */
    override fun invoke() {
        val viewModel = widget.currentOperationWidgetViewModel

        // A stored capture with the observation's store id must exist, or this throws.
        val capture = status.captureStore?.storedCaptures?.firstOrNull {
            it.storeId == observation.store?.storeId
        }!!

        val result = viewModel.computeResumeObservationFilterError(
            capture
        )

        // Only NO_ERROR starts the stored observation; every other state shows an error dialog.
        if (result == CanResumeObservationFilterState.NO_ERROR) {
            widget.currentOperationWidgetViewModel.startStoredObservation(
                observation.store?.storeId ?: ""
            )
        } else {
            val builder = AlertDialog.Builder(widget.context)
            builder.setTitle(R.string.error)

            // Maps each filter state to its message; any other state gets the generic error text.
            val message = when (result) {
                CanResumeObservationFilterState.WRONG_FILTER -> {
                    R.string.instrument_operationDisabled_invalidFilter
                }

                CanResumeObservationFilterState.NO_FILTER -> {
                    R.string.instrument_operationDisabled_unwantedFilter
                }

                else -> {
                    R.string.error
                }
            }
            builder.setMessage(message)

            builder.setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }

            val dialog = builder.create()

            dialog.show()
        }
    }
}
