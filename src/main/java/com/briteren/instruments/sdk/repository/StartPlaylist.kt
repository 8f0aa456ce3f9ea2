/*
 * Turns each playlist target into start-observation parameters and sends them as one playlist
 * request to the current instrument; it returns nothing, so callers never see the response.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.catchInstrumentExceptions
import com.briteren.instruments.sdk.models.body.PlaylistBody
import timber.log.Timber

suspend fun InstrumentRepository.startPlaylist(
    params: InstrumentRepository.StellinaPlaylistParams,
    deviceId: String,
    userId: Int?,
    appVersion:String
) {
    Timber.i("Start Playlist command - targets ${params.target.size}")
    val instrument = currentInstrument
    // Silently skipped when the instrument can't take requests
    if (instrument == null || !instrument.canSendRequest()) return

    // Holds one entry per item of params.target, in the same order, each built by
    // getStartObservationParams from that item's target and params.
    val playlistParams = mutableListOf<PlaylistBody.TargetsParam>()
    params.target.forEach { item ->
        playlistParams.add(PlaylistBody.TargetsParam(getStartObservationParams(item.target, item.params)))
    }

    // Errors go through catchInstrumentExceptions, and the block's result is dropped because the
    // function returns Unit.
    instrument.catchInstrumentExceptions("startPlaylist") {
        stellinaAPI.startPlaylist(
            authHeader,
            PlaylistBody(
                params.type,
                playlistParams,
                deviceId,
                userId,
                appVersion
            )
        )
    }
}
