/*
 * Shows the loaded observatories widget: a pager of observatories, page indicators while the
 * parent scroll ratio is positive, and the extra weather of the selected observatory. currentIndex
 * holds the selected page. It starts from the state's selectedIndex clamped into range and seeds
 * the pager's first page. After that it follows the pager's current page, which is also reported
 * to onSelectedPageChanged. animatedModifier fades content and collapses it to zero height at
 * alpha 0.
 */
package com.briteren.barnard.ui.component.widget

import android.annotation.SuppressLint
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Any positive alpha keeps natural height with animated resizing. Alpha 0 collapses to zero
 * height.
 */
fun Modifier.animatedModifier(alpha: Float): Modifier =
    composed {
        if (alpha > 0f) {
            animateContentSize()
                .graphicsLayer(alpha = alpha)
        } else {
            // Fully transparent and collapsed to zero height
            remember {
                // The chain depends only on constants, so it is built once and reused on later
                // recompositions while alpha stays 0.
                this
                    .graphicsLayer(alpha = 0f)
                    .animateContentSize()
                    .height(0.dp)
            }
        }
    }

@Composable
fun ObservatoriesWidgetLoaded(
    observatoriesState: ObservatoriesState.Loaded,
    onSelectedPageChanged: (Int) -> Unit,
    getObservatoryNameAt: (Int) -> String,
    isCurrentInstrumentObservatoryAt: (Int) -> Boolean,
    parentScrollRatio: Float,
    withUnsavedObservatory: Boolean,
    @SuppressLint("ModifierParameter") animationModifier: Modifier,
    scope: CoroutineScope,
) {
    var currentIndex by
        remember {
            // The weather list must be non-empty: with size 0 the range is 0..-1 and coerceIn
            // throws. A stale selectedIndex is clamped, e.g. 5 with 3 entries becomes 2.
            mutableStateOf(observatoriesState.selectedIndex.coerceIn(0, observatoriesState.observatoriesWeather.size - 1))
        }

    val initialPage = currentIndex

    // pageCount is a lambda, so the pager reads the list size each time it asks rather than the
    // size at creation.
    val pagerState =
        rememberUpdatedState(
            rememberPagerState(
                pageCount = { observatoriesState.observatoriesWeather.size },
                initialPage = initialPage,
            ),
        )

    LaunchedEffect(pagerState) {
        // Aligns the pager with currentIndex before collecting. snapshotFlow emits the current
        // page first, so onSelectedPageChanged also fires once at start.
        pagerState.value.scrollToPage(currentIndex)
        snapshotFlow { pagerState.value.currentPage }.collect { newCurrent: Int ->
            currentIndex = newCurrent
            onSelectedPageChanged(newCurrent)
        }
    }

    // isCurrentIndex is remembered once but reads the currentIndex state on each call, so it
    // reports the selection at call time. A small weather icon is asked for when parentScrollRatio
    // is zero or below.
    ObservatoriesPager(
        observatoriesState = observatoriesState,
        pagerState = pagerState.value,
        getObservatoryNameAt = getObservatoryNameAt,
        isCurrentInstrumentObservatoryAt = isCurrentInstrumentObservatoryAt,
        isCurrentIndex = remember { { it: Int -> currentIndex == it } },
        isWeatherIconSmall = parentScrollRatio <= 0f,
        animationModifier = animationModifier,
    )

    Spacer(Modifier.height(16.dp))

    // Indicators appear only for a positive scroll ratio, the opposite of the small-icon case
    // passed to the pager above.
    if (parentScrollRatio > 0f) {
        PagerIndicators(
            pagerState = pagerState.value,
            scope = scope,
            withUnsavedObservatory = withUnsavedObservatory,
        )
    }

    // Keyed on currentIndex and the state, so a page change or a new state picks the entry again.
    // The clamp keeps an index left over from a longer list in range.
    val currentWeather = remember(currentIndex, observatoriesState) {
        observatoriesState.observatoriesWeather[currentIndex.coerceIn(0, observatoriesState.observatoriesWeather.size - 1)]
    }
    CurrentObservatoryAdditionalWeather(
        currentWeather,
    )

    Spacer(modifier = Modifier.height(32.dp))
}
