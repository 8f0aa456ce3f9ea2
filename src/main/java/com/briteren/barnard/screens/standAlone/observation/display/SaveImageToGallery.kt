package com.briteren.barnard.screens.standAlone.observation.display

import android.content.Context
import com.briteren.barnard.utils.media.PhoneGallery
import java.util.Date

/**
 * Passes the context, the URL and the current time to PhoneGallery.downloadInGallery, then emits
 * its result to the gallery-save state flow.
 */
internal suspend fun ObservationDisplayViewModel.saveImageToGallery(context: Context, imageUrl: String) {

    val now = Date(System.currentTimeMillis())

    val downloaded = PhoneGallery.downloadInGallery(
        context,
        imageUrl,
        now
    )

    _saveToGalleryState.emit(downloaded)
}
