package com.briteren.barnard.ui.companion

internal class SelectingHeaderToggleAction(
    private val fragment: InstrumentStorageFolderFragment
) : () -> Unit {
    /**
     * Each call flips selection mode on the fragment's view model.
     */
    override fun invoke() {
        fragment.instrumentStorageFolderViewModel.toggleSelecting()
    }
}
