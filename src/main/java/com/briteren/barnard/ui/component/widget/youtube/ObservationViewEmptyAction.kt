package com.briteren.barnard.ui.component.widget.youtube

/**
 * No-op action that fills a () -> Unit slot needing none.
 */
object ObservationViewEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
