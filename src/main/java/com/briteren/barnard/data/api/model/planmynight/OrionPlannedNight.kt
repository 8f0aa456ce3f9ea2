/*
 * Describes one planned night decoded from JSON: its identifiers, profile, night date, observatory
 * and targets. Instrument, filter and timestamps may be absent and then default to null.
 */
package com.briteren.barnard.data.api.model.planmynight

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.UUID

@JsonClass(generateAdapter = true)
data class OrionPlannedNight(
    @param:Json(name = "id") val id: UUID,
    @param:Json(name = "profile") val profile: Int,
    @param:Json(name = "name") val name: String,
    @param:Json(name = "version") val version: UUID,
    @param:Json(name = "night_date") val nightDate: Date,
    @param:Json(name = "observatory") val observatory: UUID,
    @param:Json(name = "observatory_name") val observatoryName: String,
    @param:Json(name = "targets") val targets: List<OrionPlannedTarget>,
    @param:Json(name = "instrument") val linkedInstrument: String? = null,
    @param:Json(name = "filter") val filter: String? = null,
    @param:Json(name = "created_at") val createdAt: Date? = null,
    @param:Json(name = "updated_at") val updatedAt: Date? = null,
) {
    /**
     * Gives true only if some target's resumable equals true; null counts as false, and an empty
     * target list gives false.
     */
    fun hasTargetResumable(): Boolean = targets.any { it.resumable == true }
}
