/*
 * Sends the stop-observation call through stellinaAPI with authHeader, returning its result.
 */
package com.briteren.instruments.sdk.repository

suspend fun InstrumentRepository.stopObservationRequest() =
    stellinaAPI.stopObservation(authHeader)
