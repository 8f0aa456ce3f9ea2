/*
 * Holds one planned target as read from and written to JSON, and turns its optional coordinates,
 * mosaic size and rotation into a TargetFraming. Where its own values are missing, it falls back
 * on the coordinates of a given catalog object.
 */
package com.briteren.barnard.data.api.model.planmynight

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.briteren.barnard.ui.graph.advancedobservation.TargetFraming
import com.briteren.catalog.data.model.CatalogObject
import java.util.Date
import java.util.UUID

@JsonClass(generateAdapter = true)
data class OrionPlannedTarget(@Json(name="plan")            val planId: UUID,
                              @Json(name="object")          val targetId: String?,
                              @Json(name="manual_target")   val manualTargetId: String?,
                              @Json(name="store")           val storeId: String? = null,
                              @Json(name="resumable")       val resumable: Boolean? = null,
                              @Json(name="right_ascension") val rightAscension: Float? = null,
                              @Json(name="declination")     val declination: Float? = null,
                              @Json(name="start_date")      val startDate: Date,
                              @Json(name="end_date")        val endDate: Date,
                              @Json(name="created_at")      val createdAt: Date? = null,
                              @Json(name="updated_at")      val updatedAt: Date? = null,
                              @Json(name="mosaic_width")    val mosaicWidth: Float? = null,
                              @Json(name="mosaic_height")   val mosaicHeight: Float? = null,
                              @Json(name="rotation")        val rotation: Float? = null) {
    /**
     * Branches are checked in order: mosaic size wins over own coordinates, which win over the
     * catalog object, whose coordinates a mosaic without its own also takes. Rotation falls back
     * to 0f only for a mosaic or when this target's own values are used.
     */
    fun generateFraming(obj: CatalogObject?): TargetFraming {
        // Each axis falls back on its own, so a mosaic can mix sources: with rightAscension null,
        // declination 10f, the object at 5.0/20.0 and a 2f by 3f size, the result is Mosaic(5f,
        // 10f, 0f, 2f, 3f).
        val mosaicRa = rightAscension ?: obj?.rightAscension?.toFloat()
        val mosaicDec = declination ?: obj?.declination?.toFloat()
        return if (mosaicWidth != null && mosaicHeight != null && mosaicRa != null && mosaicDec != null) {
            TargetFraming.Mosaic(mosaicRa, mosaicDec, rotation ?: 0f, mosaicWidth, mosaicHeight)
        } else if (rightAscension != null && declination != null) {
            TargetFraming.Standard(rightAscension, declination, rotation ?: 0f)
        } else if (obj != null) {
            // Reached when this target lacks either of its own coordinates, so a lone own
            // declination is ignored here; either coordinate of the object may still be null.
            TargetFraming.Standard(obj.rightAscension?.toFloat(), obj.declination?.toFloat(), null)
        } else {
            TargetFraming.Default()
        }
    }
}
