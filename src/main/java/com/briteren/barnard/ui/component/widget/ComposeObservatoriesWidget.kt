/*
 * Builds a full-width widget of fixed height by stacking a background layer and a content layer in
 * one Box. The caller's click and pointer handlers go only to the background. The content gets the
 * scroll ratio, a coroutine scope and two tap callbacks that both navigate to the observatories
 * destination.
 */
package com.briteren.barnard.ui.component.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.spacecenter.SpaceCenterObservatoryViewModel

// Lays out the widget's box, wires its click and pointer handling on the background,
// and hands the navigation callbacks down to the content.
@Composable
fun ComposeObservatoriesWidget(
    spaceCenterObservatoryViewModel: SpaceCenterObservatoryViewModel,
    navigateTo: (FragmentDestinationKey) -> Unit,
    widgetHeight: Dp,
    parentScrollRatio: Float,
    onHandleClick: () -> Unit,
    onPointerEvent: suspend PointerInputScope.() -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(widgetHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // The scope is tied to this composition and is cancelled when the widget leaves it, so
        // work the content launches with it does not outlive the widget.
        val contentCoroutineScope = rememberCoroutineScope()

        // The background is declared before the content, so Box draws it underneath. Because
        // pointerInput is keyed on Unit, its handler keeps running across recompositions instead
        // of restarting when onPointerEvent changes.
        ObservatoriesWidgetBackground(
            Modifier
                .fillMaxWidth()
                .height(widgetHeight),
            Modifier
                .clickable(onClick = onHandleClick)
                .pointerInput(Unit, onPointerEvent),
            spaceCenterObservatoryViewModel
        )

        val contentModifier = Modifier.animatedModifier(parentScrollRatio)
        // Row and handle taps lead to the same destination.
        val onRowTap: () -> Unit = { navigateTo(FragmentDestinationKey.observatoriesFragment) }
        val onHandleTap: () -> Unit = { navigateTo(FragmentDestinationKey.observatoriesFragment) }

        ObservatoriesWidgetContent(
            spaceCenterObservatoryViewModel,
            contentModifier,
            parentScrollRatio,
            onRowTap,
            onHandleTap,
            contentCoroutineScope
        )
    }
}
