package com.briteren.barnard.utils.tools

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScheduleUpdate(
    val delayMillis: Long = 50L,
    val action: () -> Unit
) {
    private var updateJob: Job? = null

    /**
     * Debounces calls. Each call cancels the pending run, so a burst runs action once, delayMillis
     * after the last call.
     */
    fun act() {
        // Cancel the previous job
        updateJob?.cancel()

        // Schedule a new job after the delay
        updateJob = CoroutineScope(Dispatchers.Main).launch {
            delay(delayMillis)
            // Runs on the main thread because the scope uses Dispatchers.Main.
            action()
        }
    }
}
