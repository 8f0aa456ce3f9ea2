/*
 * A horizontal glowing radio button that pairs a GlowingBadgeView with a text label. Assigning
 * isChecked drives both parts: the badge animates its glow in or out and the label switches
 * between the selected and unselected text colours. The text, text appearance and both colours are
 * read from XML attributes during init.
 */
package com.briteren.barnard.ui.glowing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiGlowingRadioBinding

/**
 * Glowing style of radio button
 */
class GlowingRadioButton @JvmOverloads constructor(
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

            // Forwards the state to the badge, which starts its scale animation.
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
     * Both colours default to the same white, so checked and unchecked text look alike unless the
     * attributes set them.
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
     * The binding must be declared above init, because the text setter and initAttributes both use
     * it.
     */
    val binding: UiGlowingRadioBinding = UiGlowingRadioBinding.inflate(LayoutInflater.from(context), this)

    init {
        initAttributes(attrs, defStyle)
        initView()

        if (isInEditMode) {
            isChecked = true
        }
    }

    /**
     * Initialize the UI attributes
     */
    fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        context.obtainStyledAttributes(
            attrs, R.styleable.GlowingRadioButton, defStyle, 0
        ).apply {

            // When android:text is absent this is null and the label is left empty.
            text = getString(R.styleable.GlowingRadioButton_android_text)

            // Get text appearance, if set
            val textAppearance = getResourceId(R.styleable.GlowingRadioButton_android_textAppearance, -1)
            if (textAppearance != -1) {
                binding.glowingRadioText.setTextAppearance(textAppearance)
            }

            selectedColor = getColor(R.styleable.GlowingRadioButton_selectedColor, selectedColor)
            // The unselected colour is read from the attribute spelled unselectColor.
            unselectedColor = getColor(R.styleable.GlowingRadioButton_unselectColor, unselectedColor)

            recycle()
        }
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
    }

    fun toggle() {
        // Goes through the isChecked setter, so toggling animates the badge and recolours the
        // text.
        isChecked = !isChecked
    }

    private fun initView() {

        clipToPadding = false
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
