package com.briteren.barnard.ui.companion

/**
 * Suspends until stopPlan returns; failures propagate to the caller.
 */
suspend fun stopPlan(viewModel: CompanionViewModel) {
    viewModel.instrumentRepository.stopPlan()
}
