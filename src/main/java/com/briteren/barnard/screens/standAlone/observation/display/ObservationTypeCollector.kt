package com.briteren.barnard.screens.standAlone.observation.display

import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel.ObservationType
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel.ObservationTypeViewState
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import kotlinx.coroutines.flow.FlowCollector

class ObservationTypeCollector(private val model: ObservationDisplayViewModel) : FlowCollector<StellinaStatus?> {
    override suspend fun emit(status: StellinaStatus?) {
        // The first matching branch wins, so current operations take priority over previous ones.
        // A null status matches nothing and falls to CLASSIC.
        model.observationType = when {
            // A mosaic without a plan is checked before playlist or sun, so it wins over both.
            status?.currentPlanOperation == null && status?.currentObservationOperation?.mosaic != null -> ObservationType.MOSAIC
            status?.currentPlaylistOperation != null -> ObservationType.PLAYLIST
            status?.currentSunModeOperation != null -> ObservationType.SUN
            status?.currentPlanOperation != null && status?.currentObservationOperation?.mosaic == null -> ObservationType.PLAN_MY_NIGHT
            status?.currentPlanOperation != null && status?.currentObservationOperation?.mosaic != null -> ObservationType.PLAN_MY_NIGHT_MOSAIC
            status?.currentObservationOperation != null -> ObservationType.CLASSIC
            // Only reached when nothing is currently running; the same precedence is then applied
            // to previous operations.
            status?.previousOperations?.plan == null && status?.previousOperations?.observation?.mosaic != null -> ObservationType.MOSAIC
            status?.previousOperations?.playlist != null -> ObservationType.PLAYLIST
            status?.previousOperations?.sunMode != null -> ObservationType.SUN
            status?.previousOperations?.observation?.observationType == StellinaObservationOperation.StellinaObservationType.PLAN && status?.previousOperations?.observation?.mosaic == null -> ObservationType.PLAN_MY_NIGHT
            status?.previousOperations?.observation?.observationType == StellinaObservationOperation.StellinaObservationType.PLAN && status?.previousOperations?.observation?.mosaic != null -> ObservationType.PLAN_MY_NIGHT_MOSAIC
            else -> ObservationType.CLASSIC
        }

        // Null when there is no playlist; true when fewer observations than targets, e.g. 3 of 5.
        val hasPlaylistIssue = status?.currentPlaylistOperation?.let {
            it.observations.size < it.targets.size
        }

        // Falls back to the previous observation, so dimensions stay shown after an observation
        // ends.
        val observation = status?.currentObservationOperation ?: status?.previousOperations?.observation

        model._observationTypeViewState.postValue(ObservationTypeViewState(
            type = model.observationType,
            mosaicWidth = observation?.mosaic?.widthDegree,
            mosaicHeight = observation?.mosaic?.heightDegree,
            captureWidth = observation?.capture?.cameraParams?.width,
            captureHeight = observation?.capture?.cameraParams?.height,
            playlistHasANextTarget = hasPlaylistIssue,
            canBeResumable = status?.currentObservationOperation?.capture?.hasStacking == true &&
                    status.currentObservationOperation?.store?.state == StellinaObservationOperation.StellinaCaptureStoreState.NON_RESUMABLE &&
                    (status.captureStore?.storedCaptures?.size ?: 5) < (model.currentInstrument?.maxResumableObservationStored() ?: 5),
            withDark = observation?.capture?.dark == true
        ))
    }
}
