package com.briteren.barnard.ui.images

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The picture at [url], loaded by Glide off the main thread: null until it has arrived, and when
 * it can't be loaded.
 */
@Composable
fun loadPicture(url: String): Painter? {
    val context = LocalContext.current
    var bitmap by remember(url) { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(url) {
        bitmap = withContext(Dispatchers.IO) {
            runCatching { Glide.with(context).asBitmap().load(url).submit().get() }.getOrNull()
        }
    }
    return bitmap?.let { BitmapPainter(it.asImageBitmap()) }
}
