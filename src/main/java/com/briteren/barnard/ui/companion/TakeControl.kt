package com.briteren.barnard.ui.companion

/**
 * Suspends until takeControl returns; nothing here handles its exceptions.
 */
suspend fun takeControl(viewModel: CompanionViewModel) {
    viewModel.instrumentRepository.takeControl()
}
