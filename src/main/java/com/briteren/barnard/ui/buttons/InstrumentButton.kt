/*
 * Plain Button whose label and enabled flag are both set in one call from an InstrumentStates
 * value.
 */
package com.briteren.barnard.ui.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.briteren.barnard.domain.usecase.InstrumentButtonUseCase.InstrumentStates

/**
 * Button that "morphs" into UI corresponding to the [InstrumentButtonUseCase]
 * button states.
 */
@SuppressLint("AppCompatCustomView")
class InstrumentButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : Button(context, attrs, defStyleAttr)
{
    /**
     * The state only sets the text; enabling comes from the separate flag.
     */
    fun setupButton(state: InstrumentStates, isEnabled: Boolean) {
        text = state.buttonText
        this.isEnabled = isEnabled
    }
}
