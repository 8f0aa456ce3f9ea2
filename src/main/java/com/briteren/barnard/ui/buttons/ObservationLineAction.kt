/*
 * Bundles an observation action with its enabled flag and click callback.
 */
package com.briteren.barnard.ui.buttons

import com.briteren.barnard.screens.standAlone.observation.display.ObservationActions

data class ObservationLineAction(
    val action: ObservationActions,
    val enabled: Boolean,
    val onClick: () -> Unit
)
