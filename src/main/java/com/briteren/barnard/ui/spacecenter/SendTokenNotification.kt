/*
 * Forwards the given token to the view model's device instrument repository when invoked.
 */
package com.briteren.barnard.ui.spacecenter

class SendTokenNotification (
    private val viewModel: SpaceCenterViewModel,
    private val token: String
) {
    suspend operator fun invoke() {
        viewModel.deviceInstrumentRepository.sendNotificationToken(token)
    }
}
