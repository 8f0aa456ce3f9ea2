/*
 * Draws one capture row of the plan status list from a PlanMyNightStatusCaptureDataModel. bind
 * shapes the card from the model's background type and calls setUpPMNState, which switches between
 * a failure layout and a normal layout with a save button. It then fills the thumbnail, duration
 * and image counts. The save button calls the injected saveClickListener with the bound model,
 * while row clicks go through the listener handed to AbstractClickableViewHolder.
 */
package com.briteren.barnard.screens.modules.planmynight.status.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.shape.ShapeAppearanceModel
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.databinding.ItemPlanMyNightStatusCaptureBinding
import com.briteren.barnard.ui.images.ShapeableImageGlide
import com.briteren.barnard.utils.resources.getString
import com.briteren.barnard.utils.views.setTextAndVisibility
import com.briteren.core.LogType
import com.briteren.instruments.sdk.models.instrument.InstrumentImageUtils
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation
import timber.log.Timber

class StatusCaptureViewHolder(view: View, private val saveClickListener: (PlanMyNightStatusCaptureDataModel) -> Unit, clickListener: (item: Any, sourceView: SourceView) -> Unit) : AbstractClickableViewHolder(view, clickListener) {

    private val binding = ItemPlanMyNightStatusCaptureBinding.bind(view)

    @SuppressLint("SetTextI18n")
    override fun bind(item: AbstractDataModel) {
        super.bind(item)

        // Only capture models are drawn; any other item gets just the base class binding.
        if (item is PlanMyNightStatusCaptureDataModel) {
            setUpPMNState(item)
            Timber.d(LogType.OBSERVATIONS.log("StatusCaptureViewHolder ${item.observationId}"))

            val corner = itemView.context.resources.getDimension(R.dimen.corner_radius_small)
            // With NONE all corners are square. Any other type keeps the default square top
            // corners and rounds only the bottom two, mirroring StatusViewHolder, which rounds the
            // top and squares the bottom.
            val builder = when (item.backgroundType) {
                PlanMyNightStatusBackgroundType.NONE -> ShapeAppearanceModel().withCornerSize(0F)
                else -> ShapeAppearanceModel().toBuilder()
                    .setBottomLeftCornerSize(corner)
                    .setBottomRightCornerSize(corner)
                    .build()
            }
            // The card and its background get the same model so their outlines match.
            binding.itemStatusCaptureCardView.shapeAppearanceModel = builder
            binding.itemStatusCaptureBackground.shapeAppearanceModel = builder
        }

    }

 /**
  * A non-null error selects the failure layout; otherwise the state text follows isFinished.
  */
 private fun setUpPMNState(item: PlanMyNightStatusCaptureDataModel) {
        if(item.error != null) {
            binding.itemStatusCaptureState.setText(R.string.plan_observationFailed)
            binding.itemStatusCaptureError.setTextAndVisibility(item.error?.message(itemView.context))
            binding.itemStatusCaptureImageBackground.visibility = View.VISIBLE
            binding.itemStatusCaptureImage.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift between states.
            binding.itemStatusCaptureSaveButton.visibility = View.INVISIBLE
        } else {
            val stateString = when(item.isFinished) {
                true -> StellinaPlanOperation.StellinaPlanOperationState.FINISHED.getString()
                false -> StellinaPlanOperation.StellinaPlanOperationState.OBSERVATION.getString()
            }
            binding.itemStatusCaptureState.setTextAndVisibility(itemView.context.getString(stateString))
            binding.itemStatusCaptureError.setTextAndVisibility(null)
            binding.itemStatusCaptureSaveButton.visibility = View.VISIBLE
            // The lambda captures the model bound now; each later bind on the normal path replaces
            // it.
            binding.itemStatusCaptureSaveButton.setOnClickListener { saveClickListener(item) }
        }
        // Null fallbacks keep the URL call total: a null totalImage is passed as 0 and a null
        // observationId as an empty string.
        binding.itemStatusCaptureImage.loadObservation(item.imageUrl + InstrumentImageUtils.imageEndingUrl(item.totalImage ?: 0, item.observationId ?: ""), mode = ShapeableImageGlide.Mode.miniature)
        binding.itemStatusCaptureDuration.text = itemView.context.getString(R.string.plan_duration, item.duration)

        // The stacked text is cleared when no count exists. The total count view is hidden
        // whenever totalImage is null.
        binding.itemStatusCaptureStackedImages.text = if(item.stackedImage!=null) itemView.context.getString(R.string.plan_stackedImages, item.stackedImage) else ""
        binding.itemStatusCaptureTotalImages.visibility = if(item.totalImage==null) View.GONE else View.VISIBLE
        if(item.totalImage!=null) binding.itemStatusCaptureTotalImages.text = itemView.context.getString(R.string.plan_totalStackedImages, item.totalImage)
    }

    companion object {
        val LAYOUT = R.layout.item_plan_my_night_status_capture

        fun newInstance(parent: ViewGroup, saveClickListener: (PlanMyNightStatusCaptureDataModel) -> Unit, clickListener: (item: Any, sourceView: SourceView) -> Unit): StatusCaptureViewHolder {
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            val view = LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false)
            return StatusCaptureViewHolder(view, saveClickListener,clickListener)
        }
    }
}
