/*
 * Groups an eclipse's kind, countdown state, phase times and obscuration for display.
 */
package com.briteren.barnard.ui.spacecenter.eclipse

import io.github.cosinekitty.astronomy.EclipseKind

import java.util.Date

data class EclipseInfoDataModel(
    val kind: EclipseKind? = null,
    val countdownType: EclipseCountdownType,
    val partialBegin: Date? = Date(1712590920000),
    val partialEnd: Date? = null,
    val totalBegin: Date? = null,
    val totalEnd: Date? = null,
    val peakTime: Date? = null,
    val obscuration: Int? = null
) {
    companion object
}
