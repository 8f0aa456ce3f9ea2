/*
 * Sends a NetworkBody through switchFrequency with authHeader and discards the call's result.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.body.NetworkBody

suspend fun InstrumentRepository.updateNetworkRequest(
    body: NetworkBody
) {
    stellinaAPI.switchFrequency(authHeader, body)
}
