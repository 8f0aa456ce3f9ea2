/*
 * Turns one attempt of a plan operation into a status capture row, choosing where counts and image
 * come from: the live observation when the attempt matches it, else a stored capture, else the
 * attempt's own last image. The plan's state, the attempt's error and a finished flag (true once
 * an error or end time is present) are filled the same way in all three cases.
 */
package com.briteren.barnard.domain.converters.planMyNight

import com.briteren.barnard.screens.modules.planmynight.status.recycler.PlanMyNightStatusCaptureDataModel
import com.briteren.barnard.utils.date.getDisplayableHoursBetween
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation

suspend fun PlanMyNightConverter.convertStatusAttemptCapture(
    planOperation: StellinaPlanOperation,
    observationOperation : StellinaObservationOperation?,
    storedCapture : StellinaCaptureStore.StellinaStoredCapture?,
    attempt : StellinaPlanOperation.Target.Attempt,
) : PlanMyNightStatusCaptureDataModel {
    // A null startTime throws here, so the attempt must have started; a running attempt has no
    // endTime, so its duration is measured up to the current time.
    val start = attempt.startTime!!
    val end = attempt.endTime ?: System.currentTimeMillis()
    val displayableTime = getDisplayableHoursBetween(start, end)
    // Branches are tried in order: a current observation whose id equals the attempt's
    // observationId wins even when a stored capture is also passed; otherwise the stored capture
    // is used; failing both, only the attempt's lastImage fills the row and totalImage stays null.
    return when {
        // Relative image paths become HTTP URLs through the current instrument, which must be set
        // whenever a url is present.
        observationOperation != null && observationOperation.id == attempt.observationId -> PlanMyNightStatusCaptureDataModel( // CAPTURE IS CURRENT OBSERVATION
            observationId = attempt.observationId,
            storeId = null,
            state = planOperation.state,
            error = attempt.error,
            isFinished = attempt.error != null || attempt.endTime != null,
            totalImage = observationOperation.capture?.totalStackingCount,
            stackedImage = observationOperation.capture?.stackingCount,
            duration = displayableTime,
            imageUrl = observationOperation.capture?.images?.lastOrNull()?.url?.let { instrumentRepository.currentInstrument!!.makeHttpUrl(it) }
        )
        // observationId is left null and storeId set, so the row points at the store; the stacking
        // counts still come from the attempt, not from the stored capture.
        storedCapture != null -> PlanMyNightStatusCaptureDataModel( // CAPTURE IS FROM CAPTURE STORE
            observationId = null,
            storeId = storedCapture.storeId,
            state = planOperation.state,
            error = attempt.error,
            isFinished = attempt.error != null || attempt.endTime != null,
            totalImage = attempt.totalStackingCount,
            stackedImage = attempt.stackingCount,
            duration = displayableTime,
            imageUrl = storedCapture.lastImage.url?.let { instrumentRepository.currentInstrument!!.makeHttpUrl(it) }
        )
        else -> PlanMyNightStatusCaptureDataModel( // CAPTURE IS NEITHER
            observationId = attempt.observationId,
            storeId = null,
            state = planOperation.state,
            error = attempt.error,
            isFinished = attempt.error != null || attempt.endTime != null,
            totalImage = null,
            stackedImage = attempt.lastImage?.stackingCount,
            duration = displayableTime,
            imageUrl = attempt.lastImage?.url?.let { instrumentRepository.currentInstrument!!.makeHttpUrl(it) }
        )
    }
}
