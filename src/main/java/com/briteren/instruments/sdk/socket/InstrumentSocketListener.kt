/*
 * Receives instrument socket events: connection changes and each parsed status update, each tagged
 * with its StellinaContext.
 */
package com.briteren.instruments.sdk.socket

import com.briteren.instruments.sdk.models.StellinaContext
import com.briteren.instruments.sdk.models.status.StellinaStatus

interface InstrumentSocketListener {

    fun onSocketConnected(context: StellinaContext)
    fun onSocketDisconnected(context: StellinaContext)
    fun onSocketStatus(context: StellinaContext, status: StellinaStatus)
}
