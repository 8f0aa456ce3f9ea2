/*
 * Wraps a list of OrionManualTarget items as a single data value.
 */
package com.briteren.barnard.data.model.response

import com.briteren.barnard.data.model.OrionManualTarget

data class ManualTargetResponse(
    val manual_targets: List<OrionManualTarget>
)
