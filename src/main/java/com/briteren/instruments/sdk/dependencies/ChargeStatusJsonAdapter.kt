/*
 * Maps a charge status to and from its JSON string by exact enum constant name.
 */
package com.briteren.instruments.sdk.dependencies

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.briteren.instruments.sdk.models.status.InternalBattery

class ChargeStatusJsonAdapter {
    @FromJson
    fun fromJson(value: String?): InternalBattery.ChargeStatus = try {
        // A null or unrecognized name makes valueOf throw IllegalArgumentException, which is
        // caught and turned into OFF instead of failing the parse.
        InternalBattery.ChargeStatus.valueOf(value ?: "")
    } catch (e: IllegalArgumentException) {
        InternalBattery.ChargeStatus.OFF
    }

    @ToJson
    fun toJson(status: InternalBattery.ChargeStatus): String = status.name

}
