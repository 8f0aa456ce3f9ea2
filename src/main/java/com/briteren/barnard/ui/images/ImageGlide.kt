package com.briteren.barnard.ui.images

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * An image view whose picture Glide loads from an address (the shop's product pictures).
 */
open class ImageGlide @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Replaces the picture with the one at url; a null url clears it. */
    fun setImageUrl(url: String?) {
        Glide.with(this).load(url).into(this)
    }

    /** Shows the catalog thumbnail of an object id (asset "catalog_object/<lowercased id>.png"); a null id clears it. */
    fun setImageName(name: String?) {
        Glide.with(this).load(name?.let { "file:///android_asset/catalog_object/${it.lowercase(java.util.Locale.ROOT)}.png" }).into(this)
    }
}
