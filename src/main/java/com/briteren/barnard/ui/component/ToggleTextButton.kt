/*
 * A button that shows an on or off state only through its text color: white when checked, light
 * grey when not. Each assignment to isChecked repaints it at once.
 */
package com.briteren.barnard.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.briteren.barnard.R

class ToggleTextButton : AppCompatButton {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.style.Singularity_Button_ToggleButton)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int = R.style.Singularity_Button_ToggleButton
    ) : super(context, attrs, defStyleAttr)

    /**
     * The initial value does not run the setter, so the text color from the style stays until the
     * first assignment.
     */
    var isChecked: Boolean = true
        set(value) {
            field = value
            updateUi()
        }

    fun updateUi() {
        if (isChecked) {
            setTextColor(context.getColor(R.color.white))
            setBackground(null)
        } else {
            setTextColor(context.getColor(R.color.grey_light))
            setBackground(null)
        }
    }
}
