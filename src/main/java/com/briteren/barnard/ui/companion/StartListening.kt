package com.briteren.barnard.ui.companion

/**
 * Any value getStatus produces is dropped; callers get nothing back.
 */
suspend fun startListening(viewModel: AcquisitionViewModel) {
    viewModel.instrumentRepository.getStatus()
}
