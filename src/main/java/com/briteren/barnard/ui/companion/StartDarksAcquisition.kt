package com.briteren.barnard.ui.companion

import kotlinx.coroutines.flow.flowOf

/**
 * generateDark completes first; the listener then receives its success flag once.
 */
suspend fun startDarksAcquisition(
        viewModel: CompanionViewModel,
        responseListener: (Boolean) -> Unit,
) =
        flowOf(viewModel.instrumentRepository.generateDark())
                .collect { response -> responseListener.invoke(response.success) }
