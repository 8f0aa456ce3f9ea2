/*
 * Wraps a pager state holder as a () -> Int that reads the current page on every call.
 */
package com.briteren.barnard.ui.component.widget

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

class CurrentPageLambda(
    private val pagerState: State<PagerState>
) : Function0<Int> {
    override fun invoke(): Int = pagerState.value.currentPage
}
