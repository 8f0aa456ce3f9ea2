/*
 * Collects page indexes from a flow. Each index is stored in the shared state first and the
 * callback runs afterwards, so the callback already sees the new index.
 */
package com.briteren.barnard.ui.component.widget

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class PageChangeCollector<T>(
    private val onSelectedPageChanged: (Int) -> Unit,
    private val currentIndexDelegate: MutableState<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        currentIndexDelegate.value = value
        onSelectedPageChanged(value)
    }
}
