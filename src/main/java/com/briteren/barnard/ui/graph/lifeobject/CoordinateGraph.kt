/*
 * Holds one altitude reading with its timestamp as a Serializable value pair.
 */
package com.briteren.barnard.ui.graph.lifeobject

import java.io.Serializable

data class CoordinateGraph(
    val timestamp: Long,
    val altitude: Double
): Serializable
