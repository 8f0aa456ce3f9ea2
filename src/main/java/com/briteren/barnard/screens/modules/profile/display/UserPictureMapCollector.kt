/*
 * Forwards non-null bitmaps to a wrapped collector and turns a null picture into a failure.
 */
package com.briteren.barnard.screens.modules.profile.display

import android.graphics.Bitmap

import com.briteren.instruments.sdk.errors.SilenceSdkException

import kotlinx.coroutines.flow.FlowCollector

internal class UserPictureMapCollector(
    private val collector: FlowCollector<Bitmap>,
) : FlowCollector<Bitmap?> {
    override suspend fun emit(value: Bitmap?) {
        // A null throws here, which ends the upstream collection, so no later values are
        // forwarded.
        val picture = value ?: throw SilenceSdkException()
        collector.emit(picture)
    }
}
