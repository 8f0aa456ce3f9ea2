/*
 * Sends the stop-storage-acquisition call through stellinaAPI with authHeader, returning its
 * result.
 */
package com.briteren.instruments.sdk.repository

suspend fun InstrumentRepository.stopStorageAcquisitionRequest() =
    stellinaAPI.stopStorageAcquisition(authHeader)
