/*
 * Logs each plan target's coordinates and then sends a plan-my-night request to the current
 * instrument, wrapping the single response in a flow.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.core.LogType
import com.briteren.instruments.sdk.catchInstrumentExceptions
import com.briteren.instruments.sdk.errors.SilenceSdkException
import com.briteren.instruments.sdk.models.body.planmynight.PlanMyNightBody
import com.briteren.instruments.sdk.models.response.OrderResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

suspend fun InstrumentRepository.startPlan(model: PlanMyNightBody): Flow<OrderResponse> {
    // Throws NullPointerException if targets is null; targets without params are sent but not
    // logged.
    val targets = model.targets!!
    targets.forEach { target ->
        target.params?.let {
            Timber.d(LogType.INSTRUMENT_REQUEST.log("${it.objectName}[ ra : ${it.ra}, de : ${it.de}, rot : ${it.rot}"))
        }
    }

    val instrument = currentInstrument
    // Fails with SilenceSdkException when no instrument is connected or it can't take requests.
    if (instrument == null || !instrument.canSendRequest()) throw SilenceSdkException()

    return instrument.catchInstrumentExceptions("startPlan") {
        // The request is made when this block runs, not when the flow is collected; flowOf only
        // replays the received response.
        flowOf(stellinaAPI.startPlan(authHeader, body = model))
    }
}
