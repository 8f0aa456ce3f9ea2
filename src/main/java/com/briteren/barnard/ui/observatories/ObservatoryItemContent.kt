/*
 * Renders one observatory in a lazy list by index, handing it to the fragment's ObservatoryRow
 * along with whether it matches the current selection.
 */
package com.briteren.barnard.ui.observatories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.briteren.barnard.data.model.OrionObservatory

private class ObservatoryItemContent(
    private val items: List<Any?>,
    private val fragment: ObservatoriesFragment,
    private val selectedObservatoryState: State<OrionObservatory?>
) : @Composable (LazyItemScope.(itemIndex: Int) -> Unit) {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        itemIndex: Int
    ) {
        // The cast throws if items holds anything other than an OrionObservatory at this index.
        val item = items[itemIndex] as OrionObservatory
        // Selection is decided by comparing ids with the state's current value, and reading that
        // state here makes the row recompose when the selection changes.
        fragment.ObservatoryRow(
            item,
            item.id == selectedObservatoryState.value?.id
        )
    }
}
