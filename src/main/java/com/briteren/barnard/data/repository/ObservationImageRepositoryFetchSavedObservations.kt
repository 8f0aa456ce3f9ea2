/*
 * Wraps one saved-observations request, made with the current token and user id, in a one-item
 * Flow; the request runs before the Flow is returned.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.response.observations.ObservationsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal suspend fun ObservationImageRepository.fetchSavedObservations(): Flow<ObservationsResponse> =
    flowOf(
        orionApi.getSavedObservationV2(
            orionToken = getToken(),
            userId = getUserId(),
        ),
    )
