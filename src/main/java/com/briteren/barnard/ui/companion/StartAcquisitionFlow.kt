package com.briteren.barnard.ui.companion

import com.briteren.instruments.sdk.models.body.StorageAcquisitionBody

import kotlinx.coroutines.flow.catch

/**
 * Suspends until the acquisition flow ends. Each emission posts InProgress; an upstream failure
 * posts Error and ends normally, so callers never see that exception.
 */
suspend fun startAcquisitionFlow(
        viewModel: AcquisitionViewModel,
        path: String,
        overwrite: Boolean,
        number: Int,
        gain: Int,
        exposure: Int,
        flip: StorageAcquisitionBody.StellinaAcquisitionFlip
) {
    viewModel.instrumentRepository
            .startStorageAcquisition(
                    path,
                    overwrite,
                    number,
                    gain,
                    exposure,
                    flip
            )
            .catch { _ ->
                viewModel.acquisitionState.postValue(AcquisitionViewModel.AcquisitionState.Error)
            }
            .collect { _ ->
                viewModel.acquisitionState.postValue(
                        AcquisitionViewModel.AcquisitionState.InProgress
                )
            }
}
