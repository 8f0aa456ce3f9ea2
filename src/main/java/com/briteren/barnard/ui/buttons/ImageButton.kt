/*
 * Shows an image over a tinted background with a small text pellet, and recolours them from two
 * flags, enabled and activated. Styled attributes set the tint and image at construction. The
 * tint, enabled and activated setters each call updateUi, which picks the colours for the current
 * combination of flags. Clicks only reach the caller's listener, after a bounce animation, while
 * the button is enabled.
 */
package com.briteren.barnard.ui.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiImageButtonBinding
import com.briteren.barnard.utils.views.animateBounceClickThen
import com.briteren.barnard.utils.views.setTextAndVisibility

class ImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr)
{
    companion object {
        val DEFAULT_TINT = R.color.white
        val DEFAULT_IMAGE = R.drawable.point
    }

    /**
     * Inflating with this as parent attaches the layout's views directly under this FrameLayout.
     */
    private val binding = UiImageButtonBinding.inflate(LayoutInflater.from(context), this)

    private var tint = Color.WHITE
        set(value) {
            field = value
            updateUi()
        }

    private var imageDrawable: Drawable? = null
        set(value) {
            field = value
            binding.imageButtonImage.setImageDrawable(field)
        }

    var buttonIsEnabled = true
        set(value) {
            field = value
            updateUi()

            // Disabling also clears activation, so updateUi runs a second time through the
            // buttonIsActivated setter and ends on the grey_dark background.
            if (!value) buttonIsActivated = false
        }

    var buttonIsActivated = false
        set(value) {
            field = value

            updateUi()
        }

    /**
     * Setting this alone does not redraw; the pellet only changes on the next updateUi call.
     */
    var pelletText: String? = null

    init {
        initAttributes(attrs, defStyleAttr)

        // Child views may draw outside this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageButton, defStyleAttr, 0)

        tint = typedArray.getColor(R.styleable.ImageButton_tint, ContextCompat.getColor(context, DEFAULT_TINT))
        imageDrawable = ContextCompat.getDrawable(context, typedArray.getResourceId(
            R.styleable.ImageButton_android_src, DEFAULT_IMAGE))

        typedArray.recycle()
    }

    /**
     * Enabled and activated gives a black image on white; enabled only gives the tint on
     * grey_dark; disabled gives a grey_soft image, on white if activated, otherwise on grey_dark.
     */
    fun updateUi() {
        val drawableColor: Int
        val backgroundColor: ColorStateList?

        if (buttonIsEnabled) {
            if (buttonIsActivated) {
                drawableColor = ContextCompat.getColor(context, R.color.black)
                backgroundColor = ContextCompat.getColorStateList(context, R.color.white)
            } else {
                drawableColor = tint
                backgroundColor = ContextCompat.getColorStateList(context, R.color.grey_dark)
            }
        } else {
            drawableColor = ContextCompat.getColor(context, R.color.grey_soft)
            backgroundColor = ContextCompat.getColorStateList(context,
                if (buttonIsActivated) R.color.white else R.color.grey_dark)
        }

        binding.imageButtonImage.setColorFilter(drawableColor, PorterDuff.Mode.SRC_IN)
        binding.imageButtonBackground.backgroundTintList = backgroundColor

        binding.imageButtonPellet.setTextAndVisibility(pelletText)
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener {
            // Taps while disabled are dropped, and the listener is handed this ImageButton as the
            // clicked view.
            if (buttonIsEnabled) animateBounceClickThen { onClickListener?.onClick(this) }
        }
    }
}
