/*
 * Moves the pager straight to page iteration and suspends until the jump finishes.
 */
package com.briteren.barnard.ui.component.widget

import androidx.compose.foundation.pager.PagerState

suspend fun pagerIndicatorScrollSecond(pagerState: PagerState, iteration: Int) {
    pagerState.scrollToPage(iteration)
}
