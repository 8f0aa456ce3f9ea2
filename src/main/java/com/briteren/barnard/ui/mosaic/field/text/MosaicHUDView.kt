/*
 * Builds a square overlay of up to 20 clickable text labels for mosaic objects, places them
 * through a MosaicMeasureHelper and keeps them from overlapping. setup stores the helper, rebuilds
 * the labels from the ranked object list and requests layout, and the overlap pass runs later
 * through post. The list mosaicTexts holds the labels in ranked order and sets the order of that
 * pass. Rotation updates turn the labels and add to an accumulator that re-runs the pass once
 * enough turning has built up.
 */
package com.briteren.barnard.ui.mosaic.field.text

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.briteren.barnard.R
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectToDraw
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectType
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicPathLevel
import com.briteren.barnard.ui.mosaic.MosaicMeasureHelper
import com.briteren.domain.astro.EquatorialCoordinates
import kotlin.math.abs
import kotlin.math.min

class MosaicHUDView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Labels in ranked order; earlier labels are checked first and push later overlapping ones to
     * other positions.
     */
    private val mosaicTexts = mutableListOf<MosaicTextView>()
    private lateinit var objectToDraw: List<MosaicObjectToDraw>
    /**
     * Rotation summed since the last overlap recheck; it is reset to 0 once its magnitude passes
     * 2.
     */
    private var lastTotalRotate = 0f

    private var measureHelper: MosaicMeasureHelper = MosaicMeasureHelper()
    var onTextClicked: ((MosaicObjectToDraw) -> Unit)? = null

    fun setup(measureHelper: MosaicMeasureHelper, objectToDraw: List<MosaicObjectToDraw>) {
        this.measureHelper = measureHelper
        setupMosaicTexts(objectToDraw)

        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A size of 0 means no helper has sized the view yet; otherwise the view becomes a square
        // of that size, and its layout params are replaced only when they differ.
        if (measureHelper.size != 0){
            if (layoutParams?.width != measureHelper.size || layoutParams?.height != measureHelper.size) {
                layoutParams = LayoutParams(measureHelper.size, measureHelper.size)
            }
            setMeasuredDimension(measureHelper.size, measureHelper.size)
            invalidate()
        }else{
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun setupMosaicTexts(objectToDraw: List<MosaicObjectToDraw>){
        clearView()

        this.objectToDraw = sortTextImportance(objectToDraw)
        this.objectToDraw.forEach {
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER)
            val mosaicTextView = createTextView(it)

            addView(mosaicTextView, layoutParams)
            mosaicTexts.add(mosaicTextView)
        }

        // Deferred with post so the overlap pass runs after this setup call has returned and all
        // labels have been added.
        post {
            checkTextsPosition()
        }
    }

    fun checkTextsPosition(){
        // All labels are shown again first so ones hidden by an earlier pass get a fresh chance;
        // labels hidden during this walk are skipped as anchors.
        mosaicTexts.forEach {
            it.visibility = View.VISIBLE
        }

        mosaicTexts.forEach {
            if (it.visibility == View.VISIBLE){
                checkTextsPosition(it)
            }
        }
    }

    // Moves overlapping labels to their next candidate position, hiding them when none is left
    fun checkTextsPosition(textView: MosaicTextView){
        mosaicTexts.forEach {
            // Skips the anchor itself, matched by hashCode.
            if (textView.hashCode() == it.hashCode()){return@forEach}

            if (it.visibility == View.VISIBLE && textView.positionAt.intersect(it.positionAt)){
                var allPosition = 0

                // The anchor stays put while the other label steps through its candidates via
                // nextPosition; -1 means none is left, so that label is hidden and the loop ends.
                while (textView.positionAt.intersect(it.positionAt) && allPosition != -1){
                    allPosition = it.nextPosition
                    if (allPosition == -1){
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun sortTextImportance(objectToDraw: List<MosaicObjectToDraw>): List<MosaicObjectToDraw>{
        // The order is reversed after sorting, so ids end up descending and a null id, ranked as
        // "", goes last: ids "B", null, "A" end as "B", "A", null, and only the first 20 are kept.
        val objectToDrawSorted = objectToDraw.sortedWith(compareBy<MosaicObjectToDraw> { it.objectId ?: "" }
            .thenByDescending { it.grade ?: 0.0 }
            .thenBy { it.path != null }
            .thenBy { it.displayType == MosaicObjectType.STAR }
            .thenByDescending { it.ellipse?.x ?: 0.0f }
        ).reversed()
        return objectToDrawSorted.subList(0, min(20, objectToDrawSorted.size))
    }

    fun createTextView(objectText: MosaicObjectToDraw): MosaicTextView{
        val newTextView = MosaicTextView(context)
        val position = getTextPosition(objectText)

        // When the helper returns null for the coordinates, init is skipped.
        measureHelper.fromOrigin(position)?.let {
            newTextView.init(measureHelper, objectText, it)
        }
        newTextView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )

        newTextView.text = objectText.objectName

        if (objectText.objectId != null){
            val m_2 = newTextView.context.resources.getDimensionPixelSize(R.dimen.margin_2)
            val m_7 = newTextView.context.resources.getDimensionPixelSize(R.dimen.margin_7)
            newTextView.setPadding(m_7, m_2, m_7, m_2)
        }

        // Measured with no constraints so the label has a size before the parent lays it out.
        newTextView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

        newTextView.setOnClickListener {
            onTextClicked?.invoke(objectText)

            // After the callback runs, every label, the clicked one included, gets unselectState.
            children.forEach { view ->
                if (view is MosaicTextView) {
                    view.unselectState()
                }
            }
        }

        return newTextView
    }

    // Uses the first coordinate of the TEXT path when present, otherwise the object position
    fun getTextPosition(objectText: MosaicObjectToDraw): EquatorialCoordinates? {
        val pathToDraw = objectText.path?.firstOrNull { it.level == MosaicPathLevel.TEXT }

        if (pathToDraw != null) {
            pathToDraw.coordinates?.getOrNull(0)?.let {
                return it
            }
        }

        return objectText.position
    }

    fun setupRotation(rotation: Float) {
        children.forEach {
            if (it is MosaicTextView){
                // Each label turns by the opposite of the incoming rotation.
                it.rotation -= rotation
            }
        }

        lastTotalRotate += rotation

        // For example, three updates of 0.8 sum to 2.4, which passes 2, so the sum resets and
        // overlaps are rechecked; -1.5 then -1 triggers the same way.
        if (abs(lastTotalRotate) > 2f){
            lastTotalRotate = 0f
            checkTextsPosition()
        }
    }

    fun resetObjectFocus(){
        children.forEach {
            if (it is MosaicTextView){
                it.reset()
            }
        }
    }
    fun clearView(){
        // Clears the children and the label list together so mosaicTexts keeps no detached views.
        removeAllViews()
        mosaicTexts.clear()
    }

    companion object
}
