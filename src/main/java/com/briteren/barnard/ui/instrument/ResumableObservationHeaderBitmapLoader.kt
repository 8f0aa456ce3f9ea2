/*
 * Loads a catalog object's PNG from app assets into a Compose state holder; any exception leaves
 * the state's previous value untouched.
 */
package com.briteren.barnard.ui.instrument

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.compose.runtime.MutableState

import com.briteren.barnard.ui.companion.InstrumentResumableObservation

suspend fun loadObservationBitmap(context: Context, item: InstrumentResumableObservation, observationBitmap: MutableState<Bitmap?>) {
    try {
        // The file name is the lowercased objectId, and a null objectId becomes the literal text
        // null in the path.
        val inputStream = context.assets.open("catalog_object/${item.objectId?.lowercase()}.png")
        val myBitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        observationBitmap.value = myBitmap
    } catch (e: Exception) {}
}
