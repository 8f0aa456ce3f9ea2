/*
 * Sends the stop-generate-dark call through stellinaAPI with authHeader, returning its result.
 */
package com.briteren.instruments.sdk.repository

suspend fun InstrumentRepository.stopGenerateDarkRequest() =
    stellinaAPI.stopGenerateDark(authHeader)
