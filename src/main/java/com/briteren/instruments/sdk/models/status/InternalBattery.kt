/*
 * Battery state within the sensors block; when the JSON omits them, chargeStatus defaults to OFF
 * and chargeAlert to NONE.
 */
package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass

/**
 * Battery of the instrument; chargeLevel is a percentage.
 */
@JsonClass(generateAdapter = true)
data class InternalBattery(
    val chargeLevel: Int,
    val chargeStatus: ChargeStatus = ChargeStatus.OFF,
    val chargeAlert: ChargeAlert? = ChargeAlert.NONE,
) {
    enum class ChargeStatus {
        CHARGING,
        OFF,
        CONNECTED
    }

    /**
     * chargeAlert is nullable, so an explicit JSON null stays null rather than becoming NONE.
     */
    enum class ChargeAlert {
        NONE,
        TOO_HOT
    }
}
