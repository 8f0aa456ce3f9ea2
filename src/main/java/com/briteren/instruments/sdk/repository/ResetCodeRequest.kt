/*
 * Requests a reset code using the authorization header and returns the response's result string.
 */
package com.briteren.instruments.sdk.repository

suspend fun InstrumentRepository.resetCodeRequest(): String =
    stellinaAPI.requestResetCode(authHeader).result
