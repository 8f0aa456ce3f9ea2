/*
 * Fetches one observation's plan at call time and returns its result as a flow that emits that
 * single value.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

suspend fun InstrumentRepository.planObservationRequest(observationId: String): Flow<StellinaObservationOperation> =
    flowOf(stellinaAPI.getPlanObservation(observationId).result)
