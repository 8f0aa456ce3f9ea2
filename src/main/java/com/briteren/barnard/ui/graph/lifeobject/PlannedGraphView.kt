/*
 * Provides the timeline-editing panel for one selected plan: an altitude curve with min/max
 * guidelines, a night timeline, two range pointers, a toolbar and footer buttons. A host pushes
 * data in through notifyUpdate, setSunLifeTime and setupHeader, and this view passes it to its
 * child views. It also acts as the listener for the curve view (pointer positions and selected
 * timestamps) and the planned-night view (object click, save, back). User actions go back out
 * through PlannedGraphClickListener. The start/end timestamps last reported by the curve are kept
 * here so the add button can send them later, along with the edit-mode flag and the haptic
 * throttling counters.
 */
package com.briteren.barnard.ui.graph.lifeobject

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.briteren.barnard.R
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.databinding.UiPlannedGraphBinding
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.ui.graph.advancedobservation.TargetFraming
import com.briteren.barnard.ui.graph.curve.CurveGraphView
import com.briteren.barnard.ui.graph.plannednight.PlannedNightView
import com.briteren.barnard.utils.hide
import com.briteren.barnard.utils.show
import com.briteren.barnard.utils.context.vibrate
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

/**
 * userManager is supplied by Hilt field injection and is read only from curve callbacks, not while
 * init builds the view.
 */
@AndroidEntryPoint
class PlannedGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_PlannedGraphView(context, attrs, defStyleAttr),
    CurveGraphView.SelectObservationTime,
    PlannedNightView.PlannedObjectClickListener {

    /**
     * Every action is sent through a safe call, so while this is null, clicks and timeline updates
     * are dropped without effect.
     */
    var listener: PlannedGraphClickListener? = null
    var storedCaptures: List<StellinaCaptureStore.StellinaStoredCapture>? = null
    /**
     * Set to true by a click on a planned object; set to false on close or when a new object is
     * selected. Only the true case changes the UI (it shows the delete button).
     */
    private var isInEditObjectMode = false

    @Inject
    lateinit var userManager: UserManager

    /**
     * When null, handleObservationTypeButton hides the whole footer button row for any selected
     * object.
     */
    var linkedInstrument: String? = null

    /**
     * The guideline fraction is measured from the top over a 0–90° range, so 20° gives 1 - 20/90 ≈
     * 0.78, near the bottom. The initial 20.0 does not run this setter, which is why initView
     * applies it by hand.
     */
    var minDegrees: Double = 20.0
        set(value) {
            field = value
            binding.graphCurveView.setLimitObservationDegrees(value, maxDegrees)
            binding.graphBottomAltitudeGuideline.setGuidelinePercent(1 - (value / 90.0f).toFloat())
            binding.graphBottomAltitudeText.text = context.getString(R.string.planEdition_alt, value.toString())
        }

    /**
     * Here 80° gives 1 - 80/90 ≈ 0.11, near the top. The curve gets the current minDegrees, so the
     * two limits always go in together.
     */
    var maxDegrees: Double = 80.0
        set(value) {
            field = value
            binding.graphCurveView.setLimitObservationDegrees(minDegrees, value)
            binding.graphTopAltitudeGuideline.setGuidelinePercent(1 - (value / 90.0f).toFloat())
            binding.graphTopAltitudeText.text = context.getString(R.string.planEdition_alt, value.toString())
        }

    /**
     * Initializers and init blocks run in declaration order. This inflation must stay above the
     * init block, or initView would read binding before it is assigned.
     */
    private val binding = UiPlannedGraphBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initView()
    }

    /**
     * Passing false leaves the delete button as it is; only updateWithSelectedPlan(null) sets it
     * to GONE.
     */
    private fun setInEditObjectMode(isTrue: Boolean) {
        isInEditObjectMode = isTrue
        if (isTrue) {
            binding.graphFooterDeleteButton.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        // Before the first layout the height is 0, so this mostly sets the panel INVISIBLE when
        // the animation ends.
        hideGraph()

        // The default altitude limits are pushed here because initializer values skip the
        // minDegrees/maxDegrees setters.
        binding.graphTopAltitudeText.text = context.getString(R.string.planEdition_alt, maxDegrees.toString())
        binding.graphBottomAltitudeText.text = context.getString(R.string.planEdition_alt, minDegrees.toString())
        binding.graphCurveView.setLimitObservationDegrees(minDegrees, maxDegrees)

        // The curve reports drags back through setSelectedPointer and setSelectedTimestamp below.
        binding.graphCurveView.observationTimeListener = this

        // Closing leaves edit mode and passes null so the host can treat it as having no plan to
        // edit.
        binding.graphToolbarCloseButton.setOnClickListener {
            setInEditObjectMode(false)
            listener?.onClickEditPlan(null)
        }

        binding.graphFooterAutoButton.setOnClickListener {
            binding.graphCurveView.setupAuto()
        }

        binding.graphPlannedNightView.listener = this

        binding.graphFooterEditButton.setOnClickListener {
            listener?.onObservationModeClick(linkedInstrument!!)
        }

        binding.graphFooterAddButton.setOnClickListener {
            // Sends the values last set by setSelectedTimestamp. Both are 0 until the
            // curve reports a selection.
            listener?.saveTimelineEdition(startObjectTimestamp, endObjectTimestamp)
        }

        binding.graphFooterDeleteButton.setOnClickListener {
            listener?.onClickRemove()
        }

        binding.graphToolbarObjectButton.setOnClickListener {
            listener?.openSelectedObjectFiche()
        }
    }

    /**
     * Order matters: the timeline is refreshed, then the panel is shown or hidden and the toolbar
     * filled, and only with a selection are the blocked ranges and the object's lifetime rebuilt.
     */
    fun notifyUpdate(planMyNightDataModelList: List<PlanMyNightDataModel>, itemSelected: PlanMyNightDataModel?) {
        binding.graphPlannedNightView.refreshPlannedGraph(planMyNightDataModelList, itemSelected)
        updateWithSelectedPlan(itemSelected)

        itemSelected?.let {
            updateCurvesImpossibleTimes(planMyNightDataModelList, it)
        }
    }

    /**
     * Blocked ranges are cleared and rebuilt each time, keyed by each plan's hashCode string. The
     * selected plan is added again only when both timestamps are above 0, so a plan with no range
     * yet blocks nothing extra. first() and last() throw on an empty list, so a non-null lifetime
     * needs at least one sample.
     */
    fun updateCurvesImpossibleTimes(planMyNightDataModelList: List<PlanMyNightDataModel>, selectedPlan: PlanMyNightDataModel) {
        binding.graphCurveView.removeAllImpossibleTimestamp()
        for (dataModel in planMyNightDataModelList) {
            binding.graphCurveView.addImpossibleTimestamp(dataModel.hashCode().toString(), dataModel.startTimestamp, dataModel.endTimestamp)
        }
        if (selectedPlan.startTimestamp > 0 && selectedPlan.endTimestamp > 0) {
            binding.graphCurveView.addImpossibleTimestamp(selectedPlan.hashCode().toString(), selectedPlan.startTimestamp, selectedPlan.endTimestamp)
        }

        selectedPlan.lifetime?.let { lifetime ->
            binding.graphLeftPointer.setupView(lifetime.first().timestamp, lifetime.last().timestamp)
            binding.graphRightPointer.setupView(lifetime.first().timestamp, lifetime.last().timestamp)

            binding.graphCurveView.setObjectLife(lifetime, selectedPlan.hashCode().toString())
        }
    }

    /**
     * The visibility check avoids running the hide animation again when the panel is already
     * hidden.
     */
    fun updateWithSelectedPlan(selectedPlan: PlanMyNightDataModel?) {
        if (selectedPlan == null) {
            if (binding.graphPlannedGraphView.visibility == View.VISIBLE) {
                hideGraph()
            }

            binding.graphFooterDeleteButton.visibility = View.GONE
        } else {
            showGraph()
            setSelectedObject(selectedPlan)
        }
    }

    /**
     * Sets up the footer and toolbar for a newly selected object. The object always starts outside
     * edit mode, even if it was clicked before.
     */
    private fun setSelectedObject(dataObject: PlanMyNightDataModel) {

        // set mode
        handleObservationTypeButton(dataObject)
        setInEditObjectMode(false)

        // footer
        binding.graphFooterEditButton.background = if (dataObject.framing !is TargetFraming.Default) {
            AppCompatResources.getDrawable(context, R.drawable.layer_plan_my_night_graph_edit_advanced)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.layer_plan_my_night_graph_edit_default)
        }

        if (dataObject.framing is TargetFraming.Mosaic) {
            binding.graphFooterMosaicIcon.imageTintList = ColorStateList.valueOf(getColor(context, R.color.briteren_blue))
        } else {
            binding.graphFooterMosaicIcon.imageTintList = ColorStateList.valueOf(getColor(context, R.color.yetAnotherGrey))
        }

        // The stored icon is blue when the object is resumable or is itself a stored capture. For
        // example, a non-resumable stored capture is still blue, unlike in
        // updateFramingInformation.
        if (!dataObject.isResumable && dataObject.model !is PlanMyNightDataModel.AnyTargetObject.StoredCapture) {
            binding.graphFooterStoredIcon.imageTintList = ColorStateList.valueOf(getColor(context, R.color.yetAnotherGrey))
        } else {
            binding.graphFooterStoredIcon.imageTintList = ColorStateList.valueOf(getColor(context, R.color.briteren_blue))
        }
        // toolbar
        binding.graphToolbarName.text = dataObject.name
        // Catalog objects show an image named by id. Manual targets show a white-tinted drawable
        // looked up by the name "manual_target_" plus their object type. A stored capture with
        // neither a catalog object nor a manual target leaves the toolbar image and icon as they
        // were.
        when (dataObject.model) {
            is PlanMyNightDataModel.AnyTargetObject.CatalogObject -> {
                binding.graphToolbarImage.show()
                binding.graphToolbarImage.setImageName(dataObject.id)
                binding.graphToolbarIcon.hide()
            }
            is PlanMyNightDataModel.AnyTargetObject.StoredCapture -> {
                if (dataObject.model.catalogObject != null) {
                    binding.graphToolbarImage.show()
                    binding.graphToolbarImage.setImageName(dataObject.model.catalogObject!!.id)
                    binding.graphToolbarIcon.hide()
                } else if (dataObject.model.manualTarget != null) {
                    binding.graphToolbarImage.hide()
                    binding.graphToolbarIcon.show()
                    val type = dataObject.model.manualTarget!!.object_type
                    val id = resources.getIdentifier(
                        "manual_target_$type",
                        "drawable",
                        context.packageName
                    )
                    binding.graphToolbarIcon.setImageDrawable(getDrawable(context, id))
                    binding.graphToolbarIcon.imageTintList = ColorStateList.valueOf(getColor(context, R.color.white))
                }
            }
            is PlanMyNightDataModel.AnyTargetObject.ManualTarget -> {
                binding.graphToolbarImage.hide()
                binding.graphToolbarIcon.show()
                val type = dataObject.model.manualTarget!!.object_type
                val id = resources.getIdentifier(
                    "manual_target_$type",
                    "drawable",
                    context.packageName
                )
                binding.graphToolbarIcon.setImageDrawable(getDrawable(context, id))
                binding.graphToolbarIcon.imageTintList = ColorStateList.valueOf(getColor(context, R.color.white))
            }
        }
    }

    /**
     * Written only by setSelectedTimestamp and read by the add button. Both stay 0 until the curve
     * reports a range.
     */
    private var startObjectTimestamp: Long = 0
    private var endObjectTimestamp: Long = 0

    /**
     * The same sunset/sunrise limits go to both the curve and the timeline, so the two stay
     * aligned.
     */
    fun setSunLifeTime(startPosition: Long, endLife: Long, sunset: Long, sunrise: Long) {
        binding.graphPlannedNightView.setupView(startPosition, endLife)
        binding.graphCurveView.setSunLimit(sunset, sunrise)
        binding.graphPlannedNightView.setSunLimit(sunset, sunrise)
    }

    fun setupHeader(selectedPlanName: String, planDate: Calendar) {
        binding.graphPlannedNightView.setupHeader(selectedPlanName, planDate)
    }

    /**
     * Uses the same footer rules as setSelectedObject, except the stored icon depends only on
     * isResumable.
     */
    fun updateFramingInformation(framing: TargetFraming, isResumable: Boolean) {
        // footer
        binding.graphFooterEditButton.background = if (framing !is TargetFraming.Default) {
            AppCompatResources.getDrawable(context, R.drawable.layer_plan_my_night_graph_edit_advanced)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.layer_plan_my_night_graph_edit_default)
        }

        if (framing is TargetFraming.Mosaic) {
            binding.graphFooterMosaicIcon.imageTintList = ColorStateList.valueOf(getColor(context, R.color.briteren_blue))
        } else {
            binding.graphFooterMosaicIcon.imageTintList = ColorStateList.valueOf(getColor(context, R.color.yetAnotherGrey))
        }

        if (isResumable) {
            binding.graphFooterStoredIcon.imageTintList = ColorStateList.valueOf(getColor(context, R.color.briteren_blue))
        } else {
            binding.graphFooterStoredIcon.imageTintList = ColorStateList.valueOf(getColor(context, R.color.yetAnotherGrey))
        }
    }

    /**
     * Puts the panel one full height above its place, then slides translationY to 0 over 300 ms.
     * The panel is made visible when the slide starts, so it appears as it moves in.
     */
    fun showGraph() {
        binding.graphPlannedGraphView.y = -binding.graphPlannedGraphView.height.toFloat()
        binding.graphPlannedGraphView.animate()
            .translationY(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    binding.graphPlannedGraphView.visibility = View.VISIBLE
                }
            }).setDuration(300)
        binding.graphPlannedNightView.forceHideEmptyLabel()
    }

    /**
     * Slides the panel up by its own height over 300 ms. It becomes INVISIBLE only when the
     * animation ends, so it still takes layout space.
     */
    fun hideGraph() {
        val y = -binding.graphPlannedGraphView.height.toFloat()
        binding.graphPlannedGraphView.animate()
            .translationY(y)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.graphPlannedGraphView.visibility = View.INVISIBLE
                }
            }).setDuration(300)
    }

    /**
     * Edit mode (and so the delete button) is set before the host is told, so the button is
     * already showing when the host reacts.
     */
    override fun onPlannedObjectClick(data: PlanMyNightDataModel) {
        setInEditObjectMode(true)
        listener?.onClickEditPlan(data)
    }

    override fun onSaveButtonClick() {
        listener?.onSaveButtonClick()
    }

    override fun onBackButtonClick() {
        listener?.onBackButtonClick()
    }

    /**
     * lastVibrate is the time of the last pulse. The other two hold the minute index (timestamp /
     * 60000) last seen for each end of the range.
     */
    private var lastVibrate: Long = 0
    private var lastSecondLeft: Long = 0
    private var lastSecondRight: Long = 0

    /**
     * post defers the work until after layout, so this.width is measured rather than 0.
     */
    override fun setSelectedPointer(leftPointer: PointF, rightPointer: PointF) {
        post {
            binding.graphLeftPointer.setPosition(this.width, leftPointer)
            binding.graphRightPointer.setPosition(this.width, rightPointer)
        }
    }

    /**
     * Gives one pulse per minute boundary crossed at each end. For example, a start of 600000 is
     * minute 10; 659999 is still 10 and gives no pulse; 660000 is minute 11 and gives a pulse. If
     * both ends change, two pulses fire back to back, and the second falls within vibrate's 80 ms
     * window.
     */
    override fun setSelectedTimestamp(start: Long, end: Long, isEnable: Boolean) {
        if (userManager.useHapticFeedback) {
            if (lastSecondLeft != start / 60000) {
                lastSecondLeft = start / 60000
                vibrate()
            }
        }
        if (userManager.useHapticFeedback) {
            if (lastSecondRight != end / 60000) {
                lastSecondRight = end / 60000
                vibrate()
            }
        }
        // The saved range matches the selected one, so 10:00–12:00 is stored as 10:00–12:00 and
        // setTime shows "02h 00m".
        startObjectTimestamp = start
        endObjectTimestamp = end
        // A disabled add button is dimmed to 45% opacity and ignores taps, so an invalid range
        // cannot be saved.
        binding.graphFooterAddButton.alpha = if (isEnable) 1f else 0.45f
        binding.graphFooterAddButton.isEnabled = isEnable
        setTime(startObjectTimestamp, endObjectTimestamp)
    }

    /**
     * Pulses less than 80 ms apart use the (10, 10) arguments instead of (10, 30), so quick
     * successive crossings feel different from a single one.
     */
    fun vibrate() {
        if (System.currentTimeMillis() - lastVibrate < 80) {
            context.vibrate(10, 10)
        } else {
            context.vibrate(10, 30)
        }
        lastVibrate = System.currentTimeMillis()
    }

    /**
     * Integer division truncates seconds. For example, a difference of 5430000 ms gives 1 hour, a
     * remainder of 1830000 ms, 30 minutes, and the text "01h 30m". The host is then told the same
     * range.
     */
    fun setTime(startTS: Long, endTS: Long) {
        val totalTSDiff = endTS - startTS
        val hours = totalTSDiff / (60 * 60 * 1000)
        val minutes = totalTSDiff % (60 * 60 * 1000) / (60 * 1000)
        val time = String.format("%02dh %02dm", hours, minutes)

        binding.graphFooterSelectedHours.text = time
        listener?.onTimelineUpdated(startTS, endTS)
    }

    /**
     * With no instrument, the whole row is hidden. A stored capture hides only the edit button and
     * leaves the row's visibility as it was. Otherwise the edit button shows, and the row shows
     * only when needStaking() is true.
     */
    fun handleObservationTypeButton(selectedPlannedObject: PlanMyNightDataModel) {
        if (linkedInstrument == null) {
            binding.graphFooterButtons.visibility = View.GONE
        } else {
            if (selectedPlannedObject.model is PlanMyNightDataModel.AnyTargetObject.StoredCapture) {
                binding.graphFooterEditButton.visibility = View.GONE
            } else {
                binding.graphFooterEditButton.visibility = View.VISIBLE
                binding.graphFooterButtons.visibility = if (selectedPlannedObject.model.needStaking()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * Implemented by the host. The view calls each method from a button or child-view callback and
     * expects no return value.
     */
    interface PlannedGraphClickListener {
        fun onClickEditPlan(itemValue: PlanMyNightDataModel?)

        fun onClickRemove()

        fun onBackButtonClick()

        fun onObservationModeClick(linkedInstrument: String)

        fun onSaveButtonClick()

        fun saveTimelineEdition(startTS: Long, endTS: Long)

        fun onTimelineUpdated(startTS: Long, endTS: Long)

        fun openSelectedObjectFiche()
    }
}
