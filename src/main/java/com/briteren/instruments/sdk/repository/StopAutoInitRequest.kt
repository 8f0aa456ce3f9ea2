/*
 * Sends the stop-auto-init call through stellinaAPI with authHeader, returning its result.
 */
package com.briteren.instruments.sdk.repository

suspend fun InstrumentRepository.stopAutoInitRequest() = stellinaAPI.stopAutoInit(authHeader)
