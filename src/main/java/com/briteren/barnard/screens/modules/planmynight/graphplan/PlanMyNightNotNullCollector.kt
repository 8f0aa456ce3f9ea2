/*
 * Wraps a collector so that values from an upstream nullable flow reach it only when they are not
 * null.
 */
package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.data.model.OrionObservatory
import kotlinx.coroutines.flow.FlowCollector

class PlanMyNightNotNullCollector(
    private val downstream: FlowCollector<OrionObservatory>
) : FlowCollector<OrionObservatory?> {
    override suspend fun emit(value: OrionObservatory?) {
        // A null is skipped without ending collection.
        if (value != null) downstream.emit(value)
    }
}
