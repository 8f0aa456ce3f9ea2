/*
 * Moshi request body for a playlist, with its type, targets, device id, optional user id and app
 * version.
 */
package com.briteren.instruments.sdk.models.body

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.operations.StellinaPlaylistOperation

@JsonClass(generateAdapter = true)
data class PlaylistBody(
    val playlistType: StellinaPlaylistOperation.PlaylistType,
    val targets: List<TargetsParam>,
    val deviceId: String,
    val userId: Int?,
    val appVersion: String,
) {
    /**
     * Each target wraps one StartObservationBody, serialized under the params key.
     */
    @JsonClass(generateAdapter = true)
    data class TargetsParam(
        val params: StartObservationBody,
    )
}
