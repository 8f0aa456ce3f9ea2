/*
 * Callbacks for connection and status changes, each naming the connection it concerns.
 */
package com.briteren.instruments.sdk.models

import com.briteren.instruments.sdk.models.status.StellinaStatus

interface InstrumentConnectorDelegate {

    fun connectedDidChange(connection: InstrumentConnection, connected: Boolean)
    fun statusDidChange(connection: InstrumentConnection, status: StellinaStatus)
}
