package com.briteren.barnard.ui.companion

/**
 * Suspends until release finishes; exceptions are not caught here.
 */
suspend fun releaseControl(viewModel: CompanionViewModel) {
    viewModel.instrumentRepository.releaseControl()
}
