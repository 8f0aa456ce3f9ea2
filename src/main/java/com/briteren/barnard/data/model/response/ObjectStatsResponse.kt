/*
 * Wraps a list of OrionObjectStats items as a single data value.
 */
package com.briteren.barnard.data.model.response

import com.briteren.barnard.data.model.OrionObjectStats

data class ObjectStatsResponse(
    val object_stats: List<OrionObjectStats>
)
