/*
 * Combines a sign label, an edit field and a unit label in one horizontal row. Setting signText or
 * unitText shows or hides the matching label through setTextAndVisibility, while text and filters
 * are pushed into the edit field. The init block reads the XML attributes once. It applies any
 * text appearance to all three children before it assigns their values. addTextChangedListener
 * wraps lambdas in a TextWatcher attached to the inner field and returns that watcher.
 */
package com.briteren.barnard.ui.text.edit

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiUnitEditTextBinding
import com.briteren.barnard.utils.views.setTextAndVisibility

class UnitEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the bound children are attached to this row during
     * construction.
     */
    private val binding: UiUnitEditTextBinding = UiUnitEditTextBinding.inflate(LayoutInflater.from(context), this)

    var signText: String? = null
        set(value) {
            field = value
            binding.unitEditTextSign.setTextAndVisibility(value)
        }

    /**
     * Only this setter writes into the field. Typing in the edit field does not update this
     * property, so reading it returns the last value assigned here.
     */
    var text: CharSequence? = null
        set(value) {
            field = value
            binding.unitEditText.setText(value)
        }

    var unitText: String? = null
        set(value) {
            field = value
            binding.unitEditTextUnit.setTextAndVisibility(value)
        }

    /**
     * Assigning null leaves the edit field's current filters in place instead of clearing them.
     */
    var filters: Array<InputFilter>? = null
        set(value) {
            field = value
            value?.let {
                binding.unitEditText.filters = it
            }
        }

    init {
        orientation = HORIZONTAL

        setBackgroundResource(R.drawable.background_unit_edit_text)

        // Parse custom attributes, including textAppearance
        context.obtainStyledAttributes(attrs, R.styleable.UnitEditText, defStyleAttr, 0).apply {
            // getResourceId returns the given default of -1 when the attribute is absent, so -1
            // means no text appearance was set.
            val textAppearance = getResourceId(R.styleable.UnitEditText_android_textAppearance, -1)

            if (textAppearance != -1) {
                binding.unitEditTextSign.setTextAppearance(textAppearance)
                binding.unitEditText.setTextAppearance(textAppearance)
                binding.unitEditTextUnit.setTextAppearance(textAppearance)
            }

            // Parse other attributes
            signText = getText(R.styleable.UnitEditText_signText)?.toString()
            // These assignments go through the property setters, so label visibility and field
            // text follow the attributes. A missing sign or unit attribute becomes null, and that
            // null value is passed to setTextAndVisibility.
            text = getText(R.styleable.UnitEditText_android_text)
            unitText = getText(R.styleable.UnitEditText_unitText)?.toString()

            binding.unitEditText.hint = getText(R.styleable.UnitEditText_android_hint)
            // Falls back to the Done action when the attribute is absent.
            binding.unitEditText.imeOptions = getInt(R.styleable.UnitEditText_android_imeOptions, EditorInfo.IME_ACTION_DONE)
            binding.unitEditText.inputType = getInt(R.styleable.UnitEditText_android_inputType, 4096)

            // Recycled only after every read, since the typed array must not be used after
            // recycling.
            recycle()
        }
    }

    /**
     * Each callback defaults to a no-op, so a caller can pass only the stage it needs, for example
     * just afterTextChanged.
     */
    fun addTextChangedListener(
        beforeTextChanged: (s: CharSequence?, start: Int, count: Int, after: Int) -> Unit = { _, _, _, _ -> },
        onTextChanged: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit = { _, _, _, _ -> },
        afterTextChanged: (s: Editable?) -> Unit = { _ -> }
    ): TextWatcher {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeTextChanged.invoke(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChanged.invoke(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                afterTextChanged.invoke(s)
            }
        }

        binding.unitEditText.addTextChangedListener(textWatcher)
        return textWatcher
    }
}
