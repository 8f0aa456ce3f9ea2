/*
 * Shows one planned object as a labelled block on the night graph. The block starts hidden and is
 * positioned later, in a posted callback that runs after layout. That callback converts the
 * object's start and end timestamps with timestampToPx, using the view's width and the first and
 * last timestamps of the object's lifetime. It then sets the block's x offset and width, shows the
 * block and wires the click. If the lifetime is null, the block stays hidden and does not respond
 * to clicks.
 */
package com.briteren.barnard.ui.graph.plannednight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.briteren.barnard.databinding.UiPlannedNightObjectBinding
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.ui.graph.timestampToPx

@SuppressLint("ViewConstructor")
class PlannedNightObjectView(
    context: Context,
    plannedObject: PlanMyNightDataModel,
    onClick: () -> Unit,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: UiPlannedNightObjectBinding =
        UiPlannedNightObjectBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Hidden until the posted positioning runs, so the block never appears at a default place
        // or size.
        visibility = View.INVISIBLE

        // Catalog objects are labelled with their id, and every other model with its name.
        binding.plannedObjectId.text =
            if (plannedObject.model is PlanMyNightDataModel.AnyTargetObject.CatalogObject) plannedObject.id
            else plannedObject.name

        binding.plannedObjectDuration.text = plannedObject.duration

        // Posted so that width is read after layout, not during construction when it is still
        // zero.
        post {
            plannedObject.lifetime?.let { lifetime ->
                val startSegment = plannedObject.startTimestamp.timestampToPx(width, lifetime.first().timestamp, lifetime.last().timestamp)
                // The end position minus the start position gives the block width. For example, a
                // start of 100 px and an end of 250 px give a width of 150, which toInt truncates.
                val endSegment = plannedObject.endTimestamp.timestampToPx(width, lifetime.first().timestamp, lifetime.last().timestamp) - startSegment

                x = startSegment
                layoutParams = FrameLayout.LayoutParams(endSegment.toInt(), FrameLayout.LayoutParams.MATCH_PARENT)
                visibility = View.VISIBLE
                // The click is wired only once the block is positioned and visible.
                setOnClickListener { onClick() }
            }
        }
    }
}
