/*
 * Picks the first observatory of a list, or null when the list is empty; it is applied through
 * mapLatest to the repository's observatory flow.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.OrionObservatory

/** Finds the first observatory, otherwise null. */
class FirstObservatoryMapper : suspend (List<OrionObservatory>) -> OrionObservatory? {
    override suspend fun invoke(value: List<OrionObservatory>): OrionObservatory? =
        value.firstOrNull()
}
