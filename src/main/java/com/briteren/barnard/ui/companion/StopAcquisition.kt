package com.briteren.barnard.ui.companion

/**
 * Suspends until the stop call returns; its exceptions reach the caller.
 */
suspend fun stopAcquisition(viewModel: AcquisitionViewModel) {
    viewModel.instrumentRepository.stopStorageAcquisition()
}
