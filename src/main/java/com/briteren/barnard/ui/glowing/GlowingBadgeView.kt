/*
 * A badge view that shows a tinted badge image over a tinted glow image and scales both between 0
 * and 1 to show or hide the glow. Tints and the badge drawable come from XML attributes, with
 * defaults from the companion resources, and are applied to the inflated images once during init.
 * Setting isGlowing is the single trigger: it picks the scale-in or scale-out animation, and each
 * view's visibility is changed only when its 100 ms animation ends.
 */
package com.briteren.barnard.ui.glowing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiGlowingBadgeBinding

/**
 * Glowing mark pointer that shows when is checked with a glowing effect
 */
class GlowingBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {

    /**
     * Glowing tint color
     */
    var glowingTint: Int = ContextCompat.getColor(context, DEFAULT_GLOWING_TINT)

    /**
     * Badge tint color
     */
    var tint: Int = Color.WHITE

    /**
     * Only initView copies this into the image, so it reaches the screen once, during init.
     */
    var badgeDrawable: Drawable? = null

    var isGlowing = false
        set(value) {
            // The animation runs on every assignment, even when the value does not change.
            field = value

            animateVisibility(isChecked = value)
        }

    /**
     * Inflating with this as parent attaches the badge layout directly inside this FrameLayout; it
     * must be declared before init, which uses it.
     */
    val binding: UiGlowingBadgeBinding = UiGlowingBadgeBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Attributes must be read first, because initView pushes the tints and drawable they set
        // into the images.
        initAttributes(attrs, defStyle)
        initView()

        // Layout previews show the glowing state so the badge is visible in the editor.
        if (isInEditMode) {
            isGlowing = true
        }
    }

    fun initView() {
        // Turning clipping off lets the scaled images draw past the padding and child bounds.
        clipToPadding = false
        clipChildren = false

        // Both images start at scale 0, so the first check grows them from nothing.
        binding.glowingBadgeImage.scaleX = 0.0f
        binding.glowingBadgeImage.scaleY = 0.0f

        binding.glowingBadgeGlowingImage.scaleX = 0.0f
        binding.glowingBadgeGlowingImage.scaleY = 0.0f

        binding.glowingBadgeImage.setImageDrawable(badgeDrawable)
        binding.glowingBadgeImage.setColorFilter(tint)
        binding.glowingBadgeGlowingImage.setColorFilter(glowingTint)
    }

    /**
     * Initialize the UI attributes
     */
    fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.GlowingBadgeView, defStyle, 0).apply {
            glowingTint = getColor(R.styleable.GlowingBadgeView_glowingTint, glowingTint)
            // -1 marks a missing attribute, and it is also the int value of opaque white. An
            // explicit white tint is therefore skipped, which gives the same result because tint
            // already defaults to Color.WHITE.
            val customTintColor = getColor(R.styleable.GlowingBadgeView_tint, -1)
            if (customTintColor != -1) {
                tint = customTintColor
            }

            // The resource id falls back to DEFAULT_BADGE_SRC when android:src is absent.
            badgeDrawable = ContextCompat.getDrawable(context, getResourceId(R.styleable.GlowingBadgeView_android_src, DEFAULT_BADGE_SRC))

            recycle()
        }
    }

    /**
     * Animates the mark of the selected radio button
     */
    fun animateVisibility(isChecked: Boolean) {
        when (isChecked) {
            true -> checkAnimate()
            false -> uncheckAnimate()
        }
    }

    /**
     * Animates in the selected radio button
     */
    fun checkAnimate() {
        // The views must be made visible before scaling up, because an earlier uncheck leaves them
        // INVISIBLE.
        binding.glowingBadgeImage.visibility = View.VISIBLE
        binding.glowingBadgeGlowingImage.visibility = View.VISIBLE


        binding.glowingBadgeImage.checkAnimation(
            finalScale = 1.0f,
            finalVisibility = View.VISIBLE
        )

        binding.glowingBadgeGlowingImage
            .checkAnimation(
                finalScale = 1.0f,
                finalVisibility = View.VISIBLE
            )
    }

    /**
     * Animates out the selected radio button
     */
    fun uncheckAnimate() {
        binding.glowingBadgeImage.checkAnimation(
            finalScale = 0.0f,
            finalVisibility = View.INVISIBLE
        )

        binding.glowingBadgeGlowingImage.checkAnimation(
            finalScale = 0.0f,
            finalVisibility = View.INVISIBLE
        )
    }

    /**
     * Animates only the scale; the visibility is applied in the end listener, so shrinking views
     * stay visible until they reach scale 0.
     */
    fun View.checkAnimation(finalScale: Float, finalVisibility: Int) {
        this.animate()
            .scaleX(finalScale)
            .scaleY(finalScale)
            .setDuration(100)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    this@checkAnimation.visibility = finalVisibility
                }
            })
    }

    companion object {
        val DEFAULT_GLOWING_TINT = R.color.briteren_blue_tint
        val DEFAULT_BADGE_SRC = R.drawable.background_radio_button_selected

    }
}
