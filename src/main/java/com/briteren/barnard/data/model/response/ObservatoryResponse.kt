/*
 * Wraps a list of OrionObservatory items as a single data value.
 */
package com.briteren.barnard.data.model.response

import com.briteren.barnard.data.model.OrionObservatory

data class ObservatoryResponse(
    val observatories: List<OrionObservatory>
)
