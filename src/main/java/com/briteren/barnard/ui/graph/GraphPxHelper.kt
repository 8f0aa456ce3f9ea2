/*
 * Maps graph values to pixels: degrees to a y measured from the top, and timestamps to and from an
 * x across the width.
 */
package com.briteren.barnard.ui.graph

/**
 * Example: with height 200 and the default 90, 45 degrees gives 100 and 90 degrees gives 0, the
 * top edge.
 */
fun Number.degreesToPx(height: Int, maxDegrees: Int = 90): Float =
    (height - (this.toDouble() * height) / maxDegrees).toFloat()

fun Number.timestampToPx(width: Int, firstTimestamp: Long, lastTimeStamp: Long): Float =
    (width * (this.toLong() - firstTimestamp) / ((lastTimeStamp - firstTimestamp).takeIf { it > 0 } ?: 1L)).toFloat()

fun Number.pxToTimestamp(width: Int, firstTimestamp: Long, lastTimeStamp: Long): Long {
    val difference = (lastTimeStamp - firstTimestamp)
    val widthInt = width.takeIf { it > 0 } ?: 1

    return firstTimestamp + (this.toInt() * difference / widthInt)
}
