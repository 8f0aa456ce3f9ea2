/*
 * Suspends while jumping the pager to page iteration, with no animation.
 */
package com.briteren.barnard.ui.component.widget

import androidx.compose.foundation.pager.PagerState

suspend fun pagerIndicatorScrollFirst(pagerState: PagerState, iteration: Int) {
    pagerState.scrollToPage(iteration)
}
