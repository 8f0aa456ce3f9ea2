/*
 * Fetches one stored observation by store id, without the auth header, and returns its result as a
 * one-value Flow built after the request completes.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Retrieve detailed information about a stored, existing observation.
 */
internal suspend fun InstrumentRepository.getStoredObservation(storeId: String): Flow<StellinaObservationOperation> {
    return flowOf(stellinaAPI.getStoredCaptureObservation(storeId).result)
}
