/*
 * Lists the countdown states for an eclipse; the three pending states each carry the time that
 * remains.
 */
package com.briteren.barnard.ui.spacecenter.eclipse

import kotlin.time.Duration

sealed class EclipseCountdownType {
    data class PLANNED(
        val durationRemaining: Duration
    ) : EclipseCountdownType()

    data class OUT_OF_RANGE(
        val durationRemaining: Duration
    ) : EclipseCountdownType()
    
    data class NO_OBSERVATORY(
        val durationRemaining: Duration
    ) : EclipseCountdownType()
    
    /**
     * ONGOING and FINISHED hold no duration, so each is a single shared object.
     */
    object ONGOING : EclipseCountdownType()
    
    object FINISHED : EclipseCountdownType()
}
