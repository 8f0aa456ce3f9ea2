/*
 * Feeds every observation image from an API response to the repository's synchronizeRemoteModel,
 * one image after another in list order.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.response.observations.ObservationsResponse

import kotlinx.coroutines.coroutineScope

internal suspend fun ObservationImageRepository.synchronizeFromAPI(
    response: ObservationsResponse
) = coroutineScope {
    for (image in response.observationImages) {
        catchExceptions { synchronizeRemoteModel(image) }
    }
}
