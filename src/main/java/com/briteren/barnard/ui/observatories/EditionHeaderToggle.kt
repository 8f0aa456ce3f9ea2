/*
 * Callback that flips the fragment view model's selecting mode each time it runs.
 */
package com.briteren.barnard.ui.observatories

private class EditionHeaderToggle(
    private val fragment: ObservatoriesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.observatoriesViewModel.toggleSelecting()
    }
}
