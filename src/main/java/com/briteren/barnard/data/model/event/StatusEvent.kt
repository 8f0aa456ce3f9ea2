/*
 * SdkEvent callback that delivers a received status together with its instrument; either argument
 * may be null.
 */
package com.briteren.barnard.data.model.event

import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus

interface StatusEvent : SdkEvent {

    fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?)

}
