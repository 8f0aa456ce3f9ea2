package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass

/**
 * Altitude, azimuth and focus (MAP) motors; positions are in degrees for ALT and AZ, in steps for
 * MAP.
 */
@JsonClass(generateAdapter = true)
data class StellinaMotors(
    val ALT: StellinaMotor,
    val AZ: StellinaMotor,
    val MAP: StellinaMotor,
) {
    @JsonClass(generateAdapter = true)
    data class StellinaMotor(
        val position: Double,
        val calibrated: Boolean = true,
        val atStop: Boolean? = null,
    )
}
