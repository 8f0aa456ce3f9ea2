package com.briteren.barnard.data.datasource.local.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.briteren.barnard.data.model.observation.OrionObservationImage
import java.util.Date
import androidx.room.Ignore

data class SavedObservationImage(
    val userId: Int,
    val captureId: String,
    val imageIndex: Int,
    val localImageName: String?,
    val data: String, // the whole OrionObservationImage (json)
    var deleteDate: Date?, // if the image was marked for deletion
    var localImage: Boolean, // if fullsize image is available locally
    var localThumbnail: Boolean, // if the thumbnail is available locally


) {

    // A row made from a model alone: no local file name, not marked for deletion.
    @Ignore
    constructor(
        userId: Int,
        captureId: String,
        imageIndex: Int,
        model: String,
        localImage: Boolean = false,
        localThumbnail: Boolean = false,
    ) : this(userId, captureId, imageIndex, null, model, null, localImage, localThumbnail)

    // returns the source OrionObservationImage
    fun extractObservationImageData(moshi: Moshi): OrionObservationImage? {
        // Looks up the adapter on every call; Moshi caches adapters per type, so this stays cheap.
        val adapter: JsonAdapter<OrionObservationImage> = moshi.adapter(OrionObservationImage::class.java)

        // Returns null only when data is the JSON literal null; malformed or mismatched JSON
        // throws instead.
        return adapter.fromJson(data)
    }



}
