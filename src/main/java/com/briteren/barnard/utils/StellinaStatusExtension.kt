/*
 * Turns an instrument's live status into what the screens show: a string-resource label, with
 * optional progress, for the step the running operation is in, and the first reason that blocks
 * starting an observation. getCurrentStep dispatches on the operation's concrete type and reads
 * its last reported step, so the label follows the most recent one.
 * getStartObservationDisabledReason checks the instrument's flags in a fixed order and stops at
 * the first that applies. Both return null in the ordinary case: no step to show, or nothing
 * blocking.
 */
package com.briteren.barnard.utils

import android.content.Context
import androidx.annotation.StringRes
import com.briteren.barnard.R
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.operations.StellinaAutoInitOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaDarkCalibrationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaObservationStepType
import com.briteren.instruments.sdk.models.status.operations.StellinaOpenOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaParkOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation.StellinaSunModeState
import com.briteren.instruments.sdk.models.status.operations.CalibrationStep

/**
 * What the screens read from an instrument's status: the step an operation is in, and why an
 * operation cannot be started now.
 */
object StellinaStatusExtension {

    /** The step of an operation as shown to the user: its label and its progress (0..1) if known. */
    data class OperationStep(@StringRes val step: Int, val progress: Float? = null)

    /** Why the instrument refuses to start an operation now; [getLabel] says it to the user. */
    enum class OperationDisabledReason(@StringRes val label: Int, @StringRes val explanation: Int?) {
        /**
         * Each entry pairs a short label with a longer explanation; every entry here gives both,
         * though the type allows a missing explanation.
         */
        invalidInstrument(R.string.instrument_operationDisabled_invalidInstrument, R.string.instrument_operationDisabled_invalidInstrumentExplanation),
        notConnected(R.string.instrument_operationDisabled_notConnected, R.string.instrument_operationDisabled_notConnectedExplanation),
        notInControl(R.string.instrument_operationDisabled_notInControl, R.string.instrument_operationDisabled_notInControlExplanation),
        observing(R.string.instrument_operationDisabled_observing, R.string.instrument_operationDisabled_observingExplanation),
        busy(R.string.instrument_operationDisabled_busy, R.string.instrument_operationDisabled_busyExplanation),
        notInitialized(R.string.instrument_operationDisabled_notInitialized, R.string.instrument_operationDisabled_notInitializedExplanation);

        /**
         * Resolves only the short label through the context; callers read the explanation resource
         * themselves.
         */
        fun getLabel(context: Context): String = context.getString(label)
    }

    /**
     * Null-tolerant form, exported to Java under this name: a null operation gives null, anything
     * else goes to the extension below.
     */
    @JvmName("currentStepOf")
    fun getCurrentStep(operation: StellinaOperation?): OperationStep? = operation?.getCurrentStep()

    /** The last step the operation reported, null when it reports none (or is over). */
    fun StellinaOperation.getCurrentStep(): OperationStep? = when (this) {
        is StellinaObservationOperation -> steps.lastOrNull()?.let { step ->
            val label = when (step.type) {
                StellinaObservationStepType.GO_TARGET -> R.string.observation_steps_pointTarget
                StellinaObservationStepType.POINT_DEEP_SKY -> R.string.observation_steps_astrometry
                StellinaObservationStepType.POINT_BRIGHT_ZONE -> R.string.observation_steps_pointOffset
                StellinaObservationStepType.AUTOFOCUS -> R.string.observation_steps_autoFocus
                // A capture step and a step with no type share the capture-starting label, so an
                // untyped last step still shows something.
                StellinaObservationStepType.CAPTURE, null -> R.string.observation_steps_captureStarting
            }
            OperationStep(label, step.progress)
        }
        is StellinaAutoInitOperation -> steps.lastOrNull()?.let { step ->
            val label = when (step.type) {
                "OPEN_ARM" -> R.string.instrument_openingArm
                "GO_TO_ZENITH" -> R.string.observation_steps_pointTarget
                "PLATE_SOLVING" -> R.string.observation_steps_astrometry
                "AUTOFOCUS" -> R.string.observation_steps_autoFocus
                else -> R.string.instrument_initializationInProgress
            }
            // Unknown auto-init type strings have already fallen back to the generic
            // initialisation label, so any reported last step yields an OperationStep with its
            // progress.
            OperationStep(label, step.progress)
        }
        is StellinaDarkCalibrationOperation -> steps.lastOrNull()?.let { step ->
            val label = when (step.get()) {
                // This when has no else branch, so these three branches cover every value get()
                // can return.
                CalibrationStep.BIAS_ACQUISITION -> R.string.generateDark_step_biasAcquisition
                CalibrationStep.DARK_ACQUISITION -> R.string.generateDark_step_darkAcquisition
                CalibrationStep.MASTER_DARK_GENERATION -> R.string.generateDark_step_masterDarkGeneration
            }
            OperationStep(label, step.progress)
        }
        is StellinaSunModeOperation -> when (state) {
            // Sun mode shows a step only while the arm moves; any other state yields null, and
            // none of these steps carries progress.
            StellinaSunModeState.OPENING_ARM -> OperationStep(R.string.instrument_openingArm)
            StellinaSunModeState.CLOSING_ARM -> OperationStep(R.string.instrument_closingArm)
            else -> null
        }
        is StellinaOpenOperation -> OperationStep(R.string.instrument_openingArm)
        is StellinaParkOperation -> OperationStep(R.string.instrument_closingArm)
        else -> null
    }

    /**
     * Null when an observation may start now; otherwise the first reason found, in the order the
     * user can act on them (connection, control, running operation, initialisation).
     */
    fun Instrument.getStartObservationDisabledReason(): OperationDisabledReason? = when {
        blocked -> OperationDisabledReason.invalidInstrument
        // An instrument that is shutting down counts as not connected, even while its connection
        // is still up.
        !connection.connected || status.shuttingDown -> OperationDisabledReason.notConnected
        !connection.connectedAsMaster -> OperationDisabledReason.notInControl
        // A running deep-sky or sun observation is checked before any other current operation, so
        // observing wins over busy when both are set.
        status.currentObservationOperation != null || status.currentSunObservationOperation != null -> OperationDisabledReason.observing
        status.currentOperation != null -> OperationDisabledReason.busy
        // Checked last: a connected, controlled, idle but uninitialised instrument gives
        // notInitialized.
        !status.initialized -> OperationDisabledReason.notInitialized
        else -> null
    }
}
