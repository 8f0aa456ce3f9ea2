/*
 * Checks synchronously whether the persistent cache already holds a user capture for an image URI,
 * and reports the answer by calling exactly one method on the listener.
 */
package com.briteren.barnard.data.repository.image

import javax.inject.Singleton

import javax.inject.Inject

import android.net.Uri
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCache

@Singleton
class ImageRepository @Inject constructor(
    private val persistentImagesCache: PersistentImagesCache,
) {

    fun getObservationImage(imageUri: Uri, callback: ImageLoaderListener) {
        // A missing capture goes to loading rather than to an error, so the listener gets no
        // separate failure path.
        if (persistentImagesCache.hasUserCapture(imageUri)) {
            callback.success()
        } else {
            callback.loading()
        }
    }

    interface ImageLoaderListener {

        fun success()

        fun loading()
    }
}
