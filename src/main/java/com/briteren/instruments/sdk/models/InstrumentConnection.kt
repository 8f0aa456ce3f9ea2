/*
 * Holds one instrument's connection state: its context and socket, the connected and master flags,
 * a listening flag, and the last known status with its date. Equality and hashing use only the
 * context, so two connections with equal contexts count as one entry in sets and maps.
 */
package com.briteren.instruments.sdk.models

import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.socket.UnitSocket
import java.util.Date

class InstrumentConnection(
    private var instrumentId: String? = null,
    val context: StellinaContext,
    val socketV2: UnitSocket,
    var connected: Boolean = false,
    var connectedAsMaster: Boolean = false,
    private var listening: Boolean = false,
    var lastKnownStatus: StellinaStatus? = null,
    private var lastKnownStatusDate: Date? = null
) {

    fun setListening(listening: Boolean) {
        this.listening = listening
    }

    /**
     * The mutable flags and status are left out, so equality stays stable while they change.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is InstrumentConnection) return false
        return context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }

    override fun toString(): String =
        "InstrumentConnection(instrumentId=$instrumentId, context=$context, socketV2=$socketV2, " +
            "connected=$connected, connectedAsMaster=$connectedAsMaster, listening=$listening, " +
            "lastKnownStatus=$lastKnownStatus, lastKnownStatusDate=$lastKnownStatusDate)"

}
