/*
 * Models a playlist operation read from the instrument's status through a Moshi-generated adapter.
 * The shared fields come from StellinaOperation. Every playlist-only field has a default, so a
 * status without them still decodes, with empty lists rather than null.
 */
package com.briteren.instruments.sdk.models.status.operations

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaError

/**
 * A list of observations run one after the other; observations holds the ones already started.
 */
@JsonClass(generateAdapter = true)
data class StellinaPlaylistOperation(
    override val id: String,
    override val type: StellinaOperationType = StellinaOperationType.PLAYLIST,
    override val startTime: Long,
    override val stopped: Boolean,
    override val endTime: Long?,
    override val error: StellinaError?,
    val userId: Int? = null,
    val deviceId: String? = null,
    val appVersion: String? = null,
    val playlistType: PlaylistType? = null,
    val targets: List<Target> = emptyList(),
    val observations: List<String> = emptyList(),
) : StellinaOperation {

    /**
     * RANDOM is the only playlist kind declared here.
     */
    enum class PlaylistType {
        RANDOM
    }

    /**
     * Both fields default to null, so an entry can carry neither an id nor a name.
     */
    @JsonClass(generateAdapter = true)
    data class Target(
        val objectId: String? = null,
        val objectName: String? = null,
    )
}
