/*
 * Holds a target for an observation: its id, profile, optional device, name, object type, ra and
 * de coordinates, rotation, pointing algorithm, optional bright-zone offset, exposure and gain,
 * and timestamps. Moshi generates a JSON adapter, and each @Json annotation ties a property to its
 * snake_case key. The nested object type supplies preset stacking, HDR background and camera
 * parameters, and star gets no stacking or HDR presets. EmptyTarget gives a blank starting value.
 */
package com.briteren.barnard.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaCapture
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * Only name, ra, de and rotation are var, so they can be edited in place. A JSON object without
 * updated_at or created_at leaves those fields at their null default.
 */
@JsonClass(generateAdapter = true)
data class OrionManualTarget(
    @Json(name = "id") val id: UUID,
    @Json(name = "profile") val profile: Int,
    @Json(name = "device") val device: String?,
    @Json(name = "name") var name: String,
    @Json(name = "object_type") val object_type: ManualTargetObjectType,
    @Json(name = "ra") var ra: Double,
    @Json(name = "de") var de: Double,
    @Json(name = "rotation") var rotation: Double,
    @Json(name = "pointing_algorithm") val pointing_algorithm: StellinaObservationOperation.StellinaPointingAlgorithm,
    @Json(name = "bright_zone_offset") val bright_zone_offset: StellinaObservationOperation.StellinaBrightZoneOffset?,
    @Json(name = "exposure") val exposure: Int?,
    @Json(name = "gain") val gain: Int?,
    @Json(name = "updated_at") val updatedAt: Date? = null,
    @Json(name = "created_at") val createdAt: Date? = null
) : Serializable {
    companion object {
        /**
         * A fresh random UUID on each call means two empty targets practically never compare
         * equal. The other fields are zero, blank or null, with nebula type and AUTO pointing.
         */
        fun EmptyTarget() = OrionManualTarget(
            id = UUID.randomUUID(),
            profile = 0,
            device = "",
            name = "",
            ra = 0.0,
            de = 0.0,
            rotation = 0.0,
            updatedAt = null,
            createdAt = null,
            object_type = ManualTargetObjectType.nebula,
            pointing_algorithm = StellinaObservationOperation.StellinaPointingAlgorithm.AUTO,
            bright_zone_offset = null,
            exposure = null,
            gain = null
        )
    }

    /**
     * Moshi reads and writes enum constants by name, so the JSON values are these lowercase words.
     */
    enum class ManualTargetObjectType {
        nebula,
        cluster,
        galaxy,
        star;

        /**
         * Presets differ only in the second and last arguments: nebula -1.0 and 1.0, galaxy -0.75
         * and 4.0, cluster -0.0 and 4.0. Callers must handle the null returned for star.
         */
        fun getStackingParams(): StellinaObservationOperation.StellinaStackingParams? {
            return when (this) {
                nebula -> StellinaObservationOperation.StellinaStackingParams(
                    true,
                    -1.0,
                    5.0,
                    0.0,
                    true,
                    1.0
                )
                galaxy -> StellinaObservationOperation.StellinaStackingParams(
                    true,
                    -0.75,
                    5.0,
                    0.0,
                    true,
                    4.0
                )
                cluster -> StellinaObservationOperation.StellinaStackingParams(
                    true,
                    -0.0,
                    5.0,
                    0.0,
                    true,
                    4.0
                )
                star -> null
            }
        }

        /**
         * Nebula and galaxy share identical values. Cluster differs only in its fifth argument,
         * 15.0 instead of 10.0, and star yields null.
         */
        fun getHdrParams(): StellinaObservationOperation.StellinaHdrBackgroundParams? {
            return when (this) {
                nebula -> StellinaObservationOperation.StellinaHdrBackgroundParams(
                    1,
                    1.0,
                    4,
                    50.0,
                    10.0,
                    5.0
                )
                galaxy -> StellinaObservationOperation.StellinaHdrBackgroundParams(
                    1,
                    1.0,
                    4,
                    50.0,
                    10.0,
                    5.0
                )
                cluster -> StellinaObservationOperation.StellinaHdrBackgroundParams(
                    1,
                    1.0,
                    4,
                    50.0,
                    15.0,
                    5.0
                )
                star -> null
            }
        }

        /**
         * Unlike the other presets this never returns null. Star uses 450 and 5000000, and every
         * other type falls to the else branch with 200 and 10000000, both leaving the last two
         * arguments null.
         */
        fun getCameraParams(): StellinaCapture.StellinaCameraParams {
            return when (this) {
                star -> {
                    StellinaCapture.StellinaCameraParams(
                        450,
                        5000000,
                        null,
                        null
                    )
                }
                else -> {
                    StellinaCapture.StellinaCameraParams(
                        200,
                        10000000,
                        null,
                        null
                    )
                }
            }
        }
    }
}
