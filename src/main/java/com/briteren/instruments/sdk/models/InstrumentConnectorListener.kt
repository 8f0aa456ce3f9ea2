/*
 * Callbacks with no connection argument; the status may be null, and master-role changes have
 * their own callback.
 */
package com.briteren.instruments.sdk.models

import com.briteren.instruments.sdk.models.status.StellinaStatus

interface InstrumentConnectorListener {
    fun connectedDidChange(connected: Boolean)

    fun statusDidChange(status: StellinaStatus?)

    fun connectedAsMasterDidChange(connectedAsMaster: Boolean)
}
