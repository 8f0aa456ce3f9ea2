/*
 * Follows the observation found in each status, taking the sun observation first, then the current
 * one, then the previous one. The listener is told whenever that observation's id changes. On
 * every status a view state is posted with the current step name and progress, whether the
 * observation is running, its type, and the angular distance from the instrument's pointing to the
 * target. The distance exists only while the last step points at a deep-sky target through a
 * single GO_TARGET sub-step.
 */
package com.briteren.barnard.screens.instrument

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.utils.StellinaStatusExtension
import com.briteren.domain.astro.EquatorialCoordinates
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.utils.geometry.Vector3f

/**
 * Groups and maintains an observation state.
 */
class InstrumentObservationModule(private val listener: ObservationListener?) : StatusEvent {
    // observation
    private val _observationViewState = MutableLiveData<ObservationViewState>()
    val observationViewState: LiveData<ObservationViewState> = _observationViewState

    /**
     * This holds the observation the listener last heard about; it starts null.
     */
    private var currentObservation: StellinaObservationOperation? = null

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        val observation = status?.currentSunObservationOperation
            ?: status?.currentObservationOperation
            ?: status?.previousOperations?.observation

        if (status == null || observation == null) return

        // Because currentObservation starts null, the first observation found always triggers the
        // listener.
        if (currentObservation?.id != observation.id) {
            currentObservation = observation
            listener?.onNewObservationReceived(observation)
        }

        // This is null whenever the pointing conditions checked in getDegreesDistance are not met.
        val degreesDistance = getDegreesDistance(status, observation)

        _observationViewState.postValue(
            ObservationViewState(
                stepNameRes = StellinaStatusExtension.getCurrentStep(observation)?.step,
                degreesDistance = degreesDistance,
                stepPercent = StellinaStatusExtension.getCurrentStep(observation)?.progress,
                isRunning = !observation.stopped,
                observationType = observation.observationType
            )
        )
    }

    /**
     * Without an instrument position or target coordinates, no distance can be computed.
     */
    fun getDegreesDistance(status: StellinaStatus, observation: StellinaObservationOperation): Float? {
        if (status.position == null || observation.target.coords == null) return null

        val coords = observation.target.coords
        // Target coordinates are converted to horizontal ones at the instrument's latitude and
        // longitude.
        val targetCoordinates = coords?.getHorizontalCoords(status.position!!.latitude, status.position!!.longitude)

        // A distance is only reported while the last step is POINT_DEEP_SKY.
        if (targetCoordinates == null ||
            observation.steps.isEmpty() ||
            observation.steps.last().type != StellinaObservationOperation.StellinaObservationStepType.POINT_DEEP_SKY
        ) return null

        // get last step
        val step = observation.steps.last()

        // the last step must hold a single go-to-target sub-step
        if (step.steps?.size == 1) {
            if (step.steps?.first()?.type == StellinaObservationOperation.StellinaObservationStepType.GO_TARGET) {
                // The target direction is built from the horizontal coordinates, and the
                // instrument direction from the AZ and ALT motor positions.
                val target = Vector3f.fromHorizontal(targetCoordinates)

                // calculate distance
                val instrumentPosition = Vector3f.fromEquatorial(
                    EquatorialCoordinates(
                        status.motors.AZ.position,
                        status.motors.ALT.position
                    )
                )

                // The angle is treated as radians and converted to non-negative degrees, so 0.5
                // gives about 28.6.
                return Math.toDegrees(Math.abs(instrumentPosition.angleBetween(target).toDouble())).toFloat()
            }
        }

        // A last step without exactly one GO_TARGET sub-step yields no distance.
        return null
    }

    data class ObservationViewState(
        val stepNameRes: Int?,
        val degreesDistance: Float?,
        val stepPercent: Float?,
        val isRunning: Boolean,
        val observationType: StellinaObservationOperation.StellinaObservationType?
    )

    interface ObservationListener {
        fun onNewObservationReceived(observation: StellinaObservationOperation)
    }
}
