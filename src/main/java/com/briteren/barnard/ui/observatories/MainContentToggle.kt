/*
 * Like EditionHeaderToggle, each call flips the view model's selecting mode through the fragment.
 */
package com.briteren.barnard.ui.observatories

internal class MainContentToggle(
    private val fragment: ObservatoriesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.observatoriesViewModel.toggleSelecting()
    }
}
