/*
 * Shows a footer card for a mosaic object and reports taps back through OnClickListener. show
 * fills in the name and a category label and stores the object id. It then reveals either the
 * image with a details prompt or a shape for the display type, depending on whether that id
 * exists, and fades the root in. getCategory turns a category id into a readable label taken from
 * string resources.
 */
package com.briteren.barnard.ui.mosaic.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiMosaicFooterBinding
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectToDraw
import com.briteren.barnard.utils.StringUtils
import com.briteren.barnard.utils.views.animateBounceClickThen
import com.briteren.barnard.utils.views.animateInvisible
import com.briteren.barnard.utils.views.animateVisible
import com.briteren.barnard.utils.views.setTextAndVisibility

import java.util.Locale

class MosaicFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Interfaces
    interface OnClickListener {
        /**
         * Called from the close button, just before the footer hides itself.
         */
        fun onCloseClick()
        /**
         * Receives the id stored by the last show call, once the bounce animation has finished.
         */
        fun onObjectDetail(id: String)
    }

    // Views binding
    private val binding = UiMosaicFooterBinding.inflate(LayoutInflater.from(context), this)

    // Variables to save data
    private var objectId: String? = null
    var onClickListener: OnClickListener? = null

    init {
        initView()

        // Root taps do nothing while objectId is null, so an object shown without an id opens no
        // detail.
        setOnClickListener {
            objectId?.let { objectId ->
                it.animateBounceClickThen {
                    onClickListener?.onObjectDetail(objectId)
                }
            }
        }
    }

    private fun initView() {
        // The footer starts gone and fully transparent; show() fades it in.
        visibility = GONE
        alpha = 0F
        hide()

        // View set up //
        binding.mosaicFooterButtonClose.setOnClickListener {
            onClickListener?.onCloseClick()
            hide()
        }
    }

    fun show(objectToDraw: MosaicObjectToDraw) {
        binding.mosaicFooterObjectId.text = objectToDraw.objectName
        binding.mosaicFooterCategory.setTextAndVisibility(getCategory(objectToDraw.category))

        // Overwrites the id from any earlier show call, including with null, which turns root taps
        // off.
        objectId = objectToDraw.objectId

        objectId?.let {
            binding.mosaicFooterImage.setImageName(objectToDraw.objectId)
            binding.mosaicFooterShape.hide()
            binding.mosaicFooterImage.animateVisible()
            binding.mosaicFooterSeeDetails.animateVisible()
        } ?: run {
            // INVISIBLE keeps the image and details prompt taking layout space while the shape is
            // shown.
            binding.mosaicFooterImage.animateInvisible(100L, INVISIBLE)
            binding.mosaicFooterShape.show(objectToDraw.displayType)
            binding.mosaicFooterSeeDetails.animateInvisible(visibility = INVISIBLE)
        }

        // Root view
        animateVisible()
    }

    /**
     * Builds a resource name from the id: "open-cluster" looks up
     * categories_open_cluster_fullTitle and, if that throws, categories_open_cluster_title. A null
     * id, or a failure of both lookups or of getString, returns null.
     */
    fun getCategory(categoryId: String?): String? {
        return try {
            categoryId?.let {
                categoryId.replace('-', '_').let {
                    // Fall back to the short title when no full title exists
                    val nameId = try {
                        StringUtils.getId("categories_${it.lowercase(Locale.ROOT)}_fullTitle", R.string::class.java)
                    } catch (ex: Exception) {
                        StringUtils.getId("categories_${it.lowercase(Locale.ROOT)}_title", R.string::class.java)
                    }
                    var name = context.resources.getString(nameId)
                    // Capitalises only the first character, so "galaxy cluster" becomes "Galaxy
                    // cluster"; an empty string is returned unchanged.
                    if (name.isNotEmpty()) name =
                        name[0].toString().uppercase(Locale.ROOT).toString() + name.substring(1)
                    name
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Changes only visibility; alpha and the stored id keep their values.
     */
    fun hide() {
        visibility = GONE
    }
}
