/*
 * Its Content composable just calls the given fragment's ObservationDisplay composable.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import androidx.compose.runtime.Composable

class ObservationDisplayContent(private val fragment: ObservationDisplayFragment) {
    @Composable
    fun Content() {
        fragment.ObservationDisplay()
    }
}
