package com.briteren.barnard.ui.mosaic.field.text

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.briteren.barnard.R
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectToDraw
import com.briteren.barnard.ui.mosaic.MosaicMeasureHelper
import com.briteren.utils.geometry.Vector2f

/**
 * The label of an object of the mosaic field, in [MosaicHUDView]: it sits beside the object's
 * projected position (right, left, above, then below it) and is tinted with the object's type.
 */
class MosaicTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var measureHelper = MosaicMeasureHelper()
    private var anchor = Vector2f()
    private var positionIndex = 0
    private var normalColor = ContextCompat.getColor(context, R.color.white)
    private val disabledColor = ContextCompat.getColor(context, R.color.mosaic_disabled)

    /** The label's box in the field's px, at its current position. */
    val positionAt: RectF
        get() {
            val (dx, dy) = offset()
            val left = anchor.x + dx - measuredWidth / 2F
            val top = anchor.y + dy - measuredHeight / 2F
            return RectF(left, top, left + measuredWidth, top + measuredHeight)
        }

    /** Moves the label to its next position and gives its index, or -1 when none is left. */
    val nextPosition: Int
        get() {
            if (positionIndex >= POSITIONS - 1) return -1
            positionIndex++
            place()
            return positionIndex
        }

    fun init(measureHelper: MosaicMeasureHelper, objectText: MosaicObjectToDraw, position: Vector2f) {
        this.measureHelper = measureHelper
        anchor = position
        positionIndex = 0
        normalColor = ContextCompat.getColor(context, objectText.displayType.color)
        setTextColor(normalColor)
        // the label is centred in the field: its position is a translation from the centre
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> place() }
    }

    fun unselectState() {
        setTextColor(disabledColor)
    }

    fun reset() {
        setTextColor(normalColor)
    }

    private fun place() {
        val (dx, dy) = offset()
        translationX = anchor.x + dx - measureHelper.size / 2F
        translationY = anchor.y + dy - measureHelper.size / 2F
    }

    private fun offset(): Pair<Float, Float> = when (positionIndex) {
        0 -> measuredWidth / 2F + MARGIN to 0F
        1 -> -(measuredWidth / 2F + MARGIN) to 0F
        2 -> 0F to -(measuredHeight / 2F + MARGIN)
        else -> 0F to measuredHeight / 2F + MARGIN
    }

    companion object {
        private const val POSITIONS = 4
        private const val MARGIN = 4F
    }
}
