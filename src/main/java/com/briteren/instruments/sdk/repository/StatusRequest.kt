/*
 * Fetches the instrument status, hands it to the connector along with the instrument's connection
 * context, then returns that same status.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus

suspend fun InstrumentRepository.statusRequest(instrument: Instrument): StellinaStatus =
    stellinaAPI.getStatus().result.also {
        instrumentConnector.onSocketStatus(instrument.connection.context, it)
    }
