/*
 * Sends the stop-sun-observation call through stellinaAPI with authHeader, returning its result.
 */
package com.briteren.instruments.sdk.repository

suspend fun InstrumentRepository.stopSunObservationRequest() =
    stellinaAPI.stopSunObservation(authHeader)
