/*
 * Moshi request body that sends a list of operation reports.
 */
package com.briteren.instruments.sdk.models.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportsBody(
    val reports: List<Report>
) {
    /**
     * Each report pairs an operationId with whether that operation has ended.
     */
    @JsonClass(generateAdapter = true)
    data class Report(
        val operationId: String,
        val operationEnded: Boolean
    )
}
