/*
 * A vertically laid-out glowing radio button with the same behaviour as GlowingRadioButton: a
 * badge plus a text label whose glow and text colour follow isChecked. It inflates the vertical
 * layout binding but reads the GlowingRadioButton styleable, so XML uses the same attribute names
 * for both. Attributes are applied once during init, and layout previews show the checked state.
 */
package com.briteren.barnard.ui.glowing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiGlowingRadioVerticalBinding

/**
 * Glowing style of radio button
 */
class VerticalGlowingRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * True if the radio button is checked
     */
    var isChecked = false
        set(value) {
            field = value

            // The badge runs its scale animation on every assignment, even an unchanged one.
            binding.glowingBadge.isGlowing = value

            if (value) {
                binding.glowingRadioText.setTextColor(selectedColor)
            } else {
                binding.glowingRadioText.setTextColor(unselectedColor)
            }
        }

    /**
     * Colors of the text for when is checked or unchecked
     */
    var selectedColor: Int = ContextCompat.getColor(context, DEFAULT_COLOR)
    /**
     * The defaults are identical, so without the colour attributes both states use white text.
     */
    var unselectedColor: Int = ContextCompat.getColor(context, DEFAULT_COLOR)

    /**
     * The title of the radio button
     */
    var text: CharSequence? = null
        set(value) {
            field = value
            binding.glowingRadioText.text = value
        }

    /**
     * Declared before init because initAttributes and the text setter write through it.
     */
    val binding: UiGlowingRadioVerticalBinding = UiGlowingRadioVerticalBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Reading attributes first sets text, colours and appearance before initView turns off
        // clipping.
        initAttributes(attrs, defStyle)
        initView()

        if (isInEditMode) {
            isChecked = true
        }
    }

    /**
     * Initialize the UI attributes
     */
    private fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        context.obtainStyledAttributes(
            attrs, R.styleable.GlowingRadioButton, defStyle, 0
        ).apply {

            // getString returns null when android:text is missing, which clears the label.
            text = getString(R.styleable.GlowingRadioButton_android_text)

            // Get text appearance, if set
            val textAppearance = getResourceId(R.styleable.GlowingRadioButton_android_textAppearance, -1)
            // Only a real resource id replaces the layout's text appearance; the -1 default leaves
            // it as inflated.
            if (textAppearance != -1) {
                binding.glowingRadioText.setTextAppearance(textAppearance)
            }

            selectedColor = getColor(R.styleable.GlowingRadioButton_selectedColor, selectedColor)
            unselectedColor = getColor(R.styleable.GlowingRadioButton_unselectColor, unselectedColor)

            recycle()
        }
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
    }

    fun toggle() {
        // Uses the setter, so the badge animation and text colour update as well.
        isChecked = !isChecked
    }

    private fun initView() {

        clipToPadding = false
        // Clipping is turned off so the badge's glow can draw beyond this layout's bounds.
        clipChildren = false
    }

    /**
     * onCheckedChanged listener
     */
    interface OnCheckedChangeListener

    companion object {
        val DEFAULT_COLOR = R.color.white
    }

}
