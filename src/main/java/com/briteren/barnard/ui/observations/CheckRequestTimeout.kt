/*
 * Waits one second, clears job, then calls checkRequestAfterTimeout.
 */
package com.briteren.barnard.ui.observations

import kotlinx.coroutines.delay

internal suspend fun ObservationParamView.checkRequestTimeout() {
    delay(1000)
    job = null
    checkRequestAfterTimeout()
}
