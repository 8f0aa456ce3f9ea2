/*
 * Turns a plain function into a LiveData Observer that passes each changed value straight to it.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import androidx.lifecycle.Observer

class ObservationChangedObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is ObservationChangedObserver && function == other.function

    /**
     * Hashes only the function, so hash codes stay consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
