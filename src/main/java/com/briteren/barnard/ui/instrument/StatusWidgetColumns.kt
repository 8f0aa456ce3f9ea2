/*
 * Lays out a list of composable status widgets by the maximum width a BoxWithConstraints scope
 * reports, calling each widget once, in list order.
 */
package com.briteren.barnard.ui.instrument

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The caller renders the widgets by invoking the instance as a function inside a
 * BoxWithConstraints block and passing its scope.
 */
internal class StatusWidgetColumns(private val widgets: List<@Composable () -> Unit>) {
    // Narrow layouts stack all widgets in one column; wider ones split them across two columns.
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // A width of exactly 600 dp takes the two-column branch.
        if (boxWithConstraintsScope.maxWidth < 600.dp) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                widgets.forEach { widget -> widget() }
            }
        } else {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Rounds up so the left column gets any odd widget: 5 widgets give 3 left and 2
                // right, and 1 widget leaves the right column empty but still holding half the
                // width.
                val midPoint = (widgets.size + 1) / 2
                val firstHalf = widgets.take(midPoint)
                val secondHalf = widgets.drop(midPoint)
                
                // Both columns take weight 1f, so they split equally the width left after the 16
                // dp spacer.
                Column(modifier = Modifier.weight(1f)) {
                    firstHalf.forEach { widget -> widget() }
                }
                
                Spacer(modifier = Modifier.width(16.dp))
                
                Column(modifier = Modifier.weight(1f)) {
                    secondHalf.forEach { widget -> widget() }
                }
            }
        }
    }
}
