/*
 * Hosts an inflated mosaic loader layout, resizes it to a mosaic's aspect ratio and passes
 * progress and pass number on to its child views.
 */
package com.briteren.barnard.ui.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.briteren.barnard.databinding.UiMosaicLoaderBinding
import com.briteren.barnard.utils.views.dp
import com.briteren.barnard.utils.views.setTextAndVisibility
import kotlin.math.max
import timber.log.Timber

class MosaicLoaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: UiMosaicLoaderBinding = UiMosaicLoaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The longer side stays 25dp and the shorter side scales by the ratio, never below half: 400
     * by 100 gives 25 by 12.5, and a square gives 25 by 25.
     */
    fun setSize(mosaicWidth: Float, mosaicHeight: Float) {
        var layoutWidth = 25f
        var layoutHeight = 25f
        if (mosaicWidth > mosaicHeight) {
            layoutHeight *= max(0.5f, mosaicHeight / mosaicWidth)
        } else {
            layoutWidth *= max(0.5f, mosaicWidth / mosaicHeight)
        }

        Timber.d("Size: $layoutWidth x $layoutHeight")
        with(binding.root) {
            with(layoutParams) {
                width = layoutWidth.dp
                height = layoutHeight.dp
                // Assigning the params back is what applies the new size, because changing their
                // fields alone does not request a new layout.
                layoutParams = this
            }
        }
    }

    fun setProgress(progress: Double, passNumber: Int?) {
        binding.mosaicLoaderProgress.setProgress(progress.toFloat())
        binding.mosaicLoaderPass.setTextAndVisibility(passNumber?.toString())
    }
}
