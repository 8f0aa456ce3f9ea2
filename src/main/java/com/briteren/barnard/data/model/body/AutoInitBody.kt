/*
 * Holds a batch of auto-init records as a Moshi-serializable wrapper. Its single list carries one
 * record per run, with instrument, location and start time, and optional end results.
 */
package com.briteren.barnard.data.model.body

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AutoInitBody(
    val list: List<OrionAutoInit>
) {
    @JsonClass(generateAdapter = true)
    data class OrionAutoInit(
        val auto_init_id: String,
        val instrument: String,
        val boot_count: Int,
        val instrument_version: String,
        val profile: Int,
        val device: String,
        val app_version: String? = "1.35.6",
        val longitude: Double,
        val latitude: Double,
        val observatory: String?,
        val start_date: Date,
        val end_date: Date?,
        val successful: Boolean?,
        val end_reason: String?,
        val final_az: Double?,
        val final_alt: Double?,
        val num_positions: Int?,
        val final_map: Int?,
        val final_ra: Double?,
        val final_de: Double?
    )
}
