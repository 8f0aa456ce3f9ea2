/*
 * Callback contract, extending SdkEvent, for changes in connection state and master role.
 */
package com.briteren.barnard.data.model.event

interface ConnexionEvent : SdkEvent {

    fun connexionChanged(connected: Boolean)
    fun masterChanged(isMaster: Boolean)

}
