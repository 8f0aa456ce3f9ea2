/*
 * Shows a vertical timeline item: a text label, line segments and a point indicator. Setting
 * isItemSelected restyles the font, the colour of the lines and point, and the point size. Setting
 * text updates the label. timestamp is only stored here.
 */
package com.briteren.barnard.ui.graph.timeline

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiTimelineItemBinding

/**
 * An item looks like an arrow or a line in story line where you see indicator who is active or selected
 */
class TimelineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument binding inflate attaches the inflated children directly to this layout.
     */
    private val binding = UiTimelineItemBinding.inflate(LayoutInflater.from(context), this)

    var text: String? = null
        set(value) {
            field = value
            binding.timelineItemTextView.text = value
        }

    /**
     * The initial false does not run the setter, so the layout's own styling shows until the first
     * assignment.
     */
    var isItemSelected: Boolean = false
        set(value) {
            field = value
            if (field) updateState(R.color.white, R.font.montserrat_medium, R.dimen.plan_my_night_point_selected_size)
            else updateState(R.color.disabledColor, R.font.montserrat_light, R.dimen.plan_my_night_point_disabled_size)
        }

    /**
     * Stored only; nothing in this class reads it.
     */
    var timestamp: Long = 0

    init {
        orientation = VERTICAL
        clipChildren = false
        // Together with clipChildren, this lets children draw outside this view's bounds.
        clipToPadding = false
    }

    fun updateState(@ColorRes colorRes: Int, @FontRes fontRes: Int, @DimenRes sizeRes: Int) {
        val font = ResourcesCompat.getFont(context, fontRes)
        val color = ContextCompat.getColor(context, colorRes)
        // getDimensionPixelSize rounds the dimension to whole pixels.
        val pixels = context.resources.getDimensionPixelSize(sizeRes)

        binding.timelineItemTextView.typeface = font
        binding.timelineItemLineView.setBackgroundColor(color)
        binding.timelineItemLineTopView.setBackgroundColor(color)
        // SRC_IN tints only the point's opaque pixels with the chosen colour.
        binding.timelineItemPointView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        // The point is resized to a square with sides of that pixel size.
        binding.timelineItemPointView.layoutParams.height = pixels
        binding.timelineItemPointView.layoutParams.width = pixels
    }
}
