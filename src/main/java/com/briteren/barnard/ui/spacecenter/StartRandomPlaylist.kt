/*
 * Starts the supplied targets as a random-type playlist on the given device through the view
 * model's instrument repository.
 */
package com.briteren.barnard.ui.spacecenter

import com.briteren.instruments.sdk.models.status.operations.StellinaPlaylistOperation
import com.briteren.instruments.sdk.repository.InstrumentRepository
import com.briteren.instruments.sdk.repository.startPlaylist

class StartRandomPlaylist (
    private val viewModel: SpaceCenterViewModel,
    private val playlistTargets: List<InstrumentRepository.StellinaPlaylistParams.Target>,
    private val deviceId: String
) {
    suspend operator fun invoke() {
        // The user id is passed as is, so it is null whenever viewModel.user is null.
        viewModel.instrumentRepository.startPlaylist(
            InstrumentRepository.StellinaPlaylistParams(playlistTargets, StellinaPlaylistOperation.PlaylistType.RANDOM),
            deviceId,
            viewModel.user?.id,
            "1.35.6"
        )
    }
}
