/*
 * Wraps a list of entries, each pairing one observation with its own list of captures, in one body
 * object.
 */
package com.briteren.barnard.data.model.body

import com.briteren.barnard.data.model.OrionCapture
import com.briteren.barnard.data.model.observation.OrionObservation

data class ObservationBody(
    val list: List<ObservationData>
) {
    data class ObservationData(
        val captures: List<OrionCapture>,
        val observation: OrionObservation
    )
}
