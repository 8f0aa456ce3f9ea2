/*
 * Turns each instrument status into a capture view state for the UI. It picks one observation in
 * priority order: planObservation, then resumableObservation, then the status's sun, current and
 * previous observations. A state is posted and the listener notified only when that observation
 * has images and differs from the last one handled, either by id or by the index of its newest
 * image. A stopped observation is re-posted on every status. The lastObservationId and
 * lastImageIndex fields carry the comparison from one status to the next.
 */
package com.briteren.barnard.screens.instrument

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaCapture
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

class InstrumentCaptureModule(private val listener: CaptureListener?) : StatusEvent {
    /**
     * These are set from outside; when non-null they override the observation carried in the
     * status, and planObservation wins over resumableObservation.
     */
    var resumableObservation: StellinaObservationOperation? = null
    var planObservation: StellinaObservationOperation? = null

    // capture state
    private val _captureViewState = MutableLiveData<CaptureViewState>()
    val captureViewState: LiveData<CaptureViewState> = _captureViewState

    /**
     * These hold the observation id and newest image index last posted, so repeated statuses for
     * the same capture are dropped.
     */
    private var lastImageIndex = -1
    private var lastObservationId = ""

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        // If every source in the chain is null, the status is ignored and no state is posted.
        val currentObservation =
            planObservation
                ?: resumableObservation
                ?: status?.currentSunObservationOperation
                ?: status?.currentObservationOperation
                ?: status?.previousOperations?.observation ?: return

        val stellinaCapture = currentObservation.capture ?: return
        // A null or empty image list returns early without touching lastObservationId or
        // lastImageIndex, so the next status with images is still compared against the previous
        // post.
        val images = stellinaCapture.images?.takeIf { it.isNotEmpty() } ?: return

        // For example, with the same id and a newest image index moving from 4 to 5, this posts;
        // with the same id and index 5 again, it posts only if the observation is stopped.
        if (currentObservation.id != lastObservationId ||
            images.last().imageIndex != lastImageIndex ||
            currentObservation.stopped
        ) {
            lastObservationId = currentObservation.id
            lastImageIndex = images.last().imageIndex

            val hasStacking = stellinaCapture.hasStacking
            // Image indices become one-based, so indices [0, 1, 2] give [1, 2, 3].
            val stackingList = stellinaCapture.images?.map { it.imageIndex + 1 } ?: emptyList()
            val isRunning = !currentObservation.stopped
            val storeId = currentObservation.store?.storeId
            // An observation without store data is reported as NON_RESUMABLE.
            val storeState = currentObservation.store?.state
                ?: StellinaObservationOperation.StellinaCaptureStoreState.NON_RESUMABLE

            // postValue lets this run off the main thread; if several values are posted before the
            // main thread runs, observers see only the latest.
            _captureViewState.postValue(
                CaptureViewState(
                    hasStacking = hasStacking,
                    isRunning = isRunning,
                    stackingList = stackingList,
                    storeId = storeId,
                    storeState = storeState
                )
            )

            // The listener is called after the post, with the same observation and capture used to
            // build the state.
            listener?.onCaptureReceived(currentObservation, stellinaCapture)
        }
    }

    data class CaptureViewState(
        val hasStacking: Boolean,
        val isRunning: Boolean,
        val stackingList: List<Int>,
        val storeId: String?,
        val storeState: StellinaObservationOperation.StellinaCaptureStoreState
    )

    interface CaptureListener {
        fun onCaptureReceived(observation: StellinaObservationOperation, stellinaCapture: StellinaCapture)
    }
}
