/*
 * Refreshes eclipse info about every second while the owner is STARTED; repeatOnLifecycle cancels
 * the loop when the owner stops and reruns it on restart.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.delay

internal suspend fun SpaceCenterFragment.startUpdates(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        while (true) {
            spaceCenterViewModel.updateEclipseInfo()
            delay(1000L)
        }
    }
}
