package com.briteren.barnard.screens.modules.explore

import timber.log.Timber

object ConstellationsErrorLogger {
    /**
     * Failures are only logged; nothing is posted to the view model.
     */
    fun log(e: Throwable) {
        Timber.e(e, "Error while retrieving the constellations")
    }
}
