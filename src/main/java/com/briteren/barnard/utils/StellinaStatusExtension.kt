package com.briteren.barnard.utils

import android.content.Context

import androidx.annotation.StringRes

import com.briteren.barnard.R
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaUpdateStatus
import com.briteren.instruments.sdk.models.status.operations.CalibrationStep
import com.briteren.instruments.sdk.models.status.operations.StellinaAutoInitOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaDarkCalibrationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaObservationStepType
import com.briteren.instruments.sdk.models.status.operations.StellinaOperation

/**
 * What the screens say about a running operation (its current step) and about why an observation
 * cannot start now.
 */
object StellinaStatusExtension {

    /**
     * @param step label of the step
     * @param progress 0 to 1, when the instrument reports it
     */
    data class CurrentStep(@StringRes val step: Int, val progress: Float?)

    /**
     * The step an operation is at: the last step it reports. Null for kinds of operation that
     * have no steps to show.
     */
    fun getCurrentStep(operation: StellinaOperation?): CurrentStep? = when (operation) {
        is StellinaObservationOperation -> {
            val step = operation.steps.lastOrNull()
            val label = when (step?.type) {
                null -> R.string.observation_steps_startTracking
                StellinaObservationStepType.GO_TARGET -> R.string.observation_steps_pointTarget
                StellinaObservationStepType.POINT_DEEP_SKY ->
                    if (step.steps?.lastOrNull()?.type == StellinaObservationStepType.GO_TARGET) R.string.observation_steps_pointTarget
                    else R.string.observation_steps_astrometry
                StellinaObservationStepType.POINT_BRIGHT_ZONE -> R.string.observation_steps_pointOffset
                StellinaObservationStepType.AUTOFOCUS -> R.string.observation_steps_autoFocus
                StellinaObservationStepType.CAPTURE -> R.string.observation_steps_captureStarting
            }
            CurrentStep(label, step?.steps?.lastOrNull()?.progress ?: step?.progress)
        }
        is StellinaAutoInitOperation ->
            CurrentStep(R.string.initialization_steps_title, operation.steps.lastOrNull()?.progress)
        is StellinaDarkCalibrationOperation -> operation.steps.lastOrNull()?.let { step ->
            val label = when (runCatching { step.get() }.getOrNull()) {
                CalibrationStep.BIAS_ACQUISITION -> R.string.generateDark_step_biasAcquisition
                CalibrationStep.DARK_ACQUISITION -> R.string.generateDark_step_darkAcquisition
                CalibrationStep.MASTER_DARK_GENERATION -> R.string.generateDark_step_masterDarkGeneration
                null -> R.string.generateDark_step
            }
            CurrentStep(label, step.progress)
        }
        else -> null
    }

    enum class OperationDisabledReason(@StringRes val label: Int) {
        NOT_CONNECTED(R.string.instrument_operationDisabled_notConnected),
        UPDATING(R.string.instrument_operationDisabled_updating),
        SHUTTING_DOWN(R.string.instrument_operationDisabled_shuttingDown),
        CAN_NOT_CONTROL(R.string.instrument_operationDisabled_canNotControl),
        NOT_IN_CONTROL(R.string.instrument_operationDisabled_notInControl),
        PLAN_RUNNING(R.string.instrument_operationDisabled_planRunning),
        OBSERVING(R.string.instrument_operationDisabled_observing),
        BUSY(R.string.instrument_operationDisabled_busy),
        NOT_INITIALIZED(R.string.instrument_operationDisabled_notInitialized);

        fun getLabel(context: Context): String = context.getString(label)
    }

    /**
     * Why this instrument cannot start an observation now (the first reason that applies), or
     * null when it can.
     */
    fun Instrument.getStartObservationDisabledReason(): OperationDisabledReason? = when {
        !connection.connected -> OperationDisabledReason.NOT_CONNECTED
        status.update?.let { it.state != StellinaUpdateStatus.StellinaUpdateState.IDLE } == true -> OperationDisabledReason.UPDATING
        status.shuttingDown -> OperationDisabledReason.SHUTTING_DOWN
        blocked -> OperationDisabledReason.CAN_NOT_CONTROL
        !connection.connectedAsMaster -> OperationDisabledReason.NOT_IN_CONTROL
        status.currentPlanOperation != null -> OperationDisabledReason.PLAN_RUNNING
        status.currentObservationOperation != null || status.currentSunObservationOperation != null -> OperationDisabledReason.OBSERVING
        status.hasAnyOperationRunning() -> OperationDisabledReason.BUSY
        !status.initialized -> OperationDisabledReason.NOT_INITIALIZED
        else -> null
    }
}
