/*
 * Wraps the fragment's add-observatory row as a lazy-list item lambda that ignores its
 * LazyItemScope and only draws that row.
 */
package com.briteren.barnard.ui.observatories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class AddObservatoryRowItem(
    private val fragment: ObservatoriesFragment
) : @Composable (LazyItemScope.() -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        fragment.AddObservatoryRow()
    }
}
