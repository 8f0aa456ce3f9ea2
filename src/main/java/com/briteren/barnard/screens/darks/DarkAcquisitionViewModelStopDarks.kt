/*
 * Suspending extension that asks the instrument repository to stop generating darks.
 */
package com.briteren.barnard.screens.darks

suspend fun DarkAcquisitionViewModel.stopDarksAcquisitionBlock() {
    this.instrumentRepository.stopGenerateDark()
}
