/*
 * Presents a nullable bitmap flow as a non-null one, and nothing runs until it is collected.
 */
package com.briteren.barnard.screens.modules.profile.display

import android.graphics.Bitmap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserPictureMapFlow(
    private val source: Flow<Bitmap?>,
) : Flow<Bitmap> {
    override suspend fun collect(collector: FlowCollector<Bitmap>) {
        // Wraps the downstream collector afresh on every collect.
        source.collect(UserPictureMapCollector(collector))
    }
}
