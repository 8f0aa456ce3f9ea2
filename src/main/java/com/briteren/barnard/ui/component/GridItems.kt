package com.briteren.barnard.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * [data] laid out [columnCount] to a row of a lazy list, each cell of equal width; the last row
 * keeps its empty cells.
 */
fun <T> LazyListScope.gridItems(
    data: List<T>,
    columnCount: Int,
    itemContent: @Composable BoxScope.(T) -> Unit,
) {
    val rows = data.chunked(columnCount)
    items(rows.size) { index ->
        Row(modifier = Modifier.fillMaxWidth()) {
            for (column in 0 until columnCount) {
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopCenter) {
                    rows[index].getOrNull(column)?.let { itemContent(it) }
                }
            }
        }
    }
}
