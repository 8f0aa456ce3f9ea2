/*
 * Asks the instrument API to generate a dark, sending the authorization header.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.response.OrderResponse

suspend fun InstrumentRepository.generateDarkRequest(): OrderResponse =
    stellinaAPI.generateDark(authHeader)
