/*
 * Reply envelope: success flag and the instrument's list of reports.
 */
package com.briteren.instruments.sdk.models.response

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaReport

@JsonClass(generateAdapter = true)
data class ReportsResponse(
    val success: Boolean,
    val result: List<StellinaReport>
)
