/*
 * Shows a vertical sun marker whose icon switches between sunset and sunrise drawables through
 * isSunset.
 */
package com.briteren.barnard.ui.graph.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiTimelineSunBinding

class TimelineSunView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = UiTimelineSunBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The initial false does not run the setter, so the icon comes from the layout until the first
     * assignment.
     */
    var isSunset: Boolean = false
        set(value) {
            field = value
            if (field) binding.timelineSunImageView.setImageResource(R.drawable.ic_sunset)
            else binding.timelineSunImageView.setImageResource(R.drawable.ic_sunrise)
        }

    init {
        orientation = VERTICAL
        clipChildren = false
        // Together with clipChildren, this lets children draw outside this view's bounds.
        clipToPadding = false
    }
}
