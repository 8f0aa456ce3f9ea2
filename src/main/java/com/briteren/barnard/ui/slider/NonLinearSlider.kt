/*
 * A vertical step slider where the draggable point maps to an index into stackingList, with 0 at
 * the bottom and the last index at the top. SliderTouchHelper drives the drag callbacks: progress
 * moves the point and picks the nearest step, and drag end snaps the point to that step. A new
 * stackingList first resizes the view by its step count, and only after that are the step size and
 * the point position recomputed.
 */
package com.briteren.barnard.ui.slider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.briteren.barnard.R
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.databinding.UiNonLinearSliderBinding
import com.briteren.barnard.utils.context.vibrate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class NonLinearSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SliderTouchHelper.DraggablePointListener {

    /**
     * View heights indexed by the last index of stackingList, read in updateSize.
     */
    private val possibleSize: TypedArray =
        context.resources.obtainTypedArray(R.array.observation_slider_size)

    private val binding: UiNonLinearSliderBinding =
        UiNonLinearSliderBinding.inflate(LayoutInflater.from(context), this)

    private val touchHelper: SliderTouchHelper = SliderTouchHelper(this)

    private var stepPxSize: Float = 0F
    private var dragging: Boolean = false
    /**
     * Set on the first drag and never cleared, so after that a new stackingList no longer forces
     * the point to the top.
     */
    private var hasBeenDragged = false
    /**
     * Clamped on read, so a list that shrank cannot yield an out-of-range step.
     */
    var currentStep = 0
        get() = field.coerceIn(0, getTotalStep())

    @Volatile
    var stackingList: List<Int>? = null
        set(value) {
            // Runs later on the view's message queue, so reads made right after the setter still
            // see the old list.
            post {
                if (!hasBeenDragged) {
                    currentStep = value?.lastIndex ?: 0
                }
                // Checked against the old list. A point on the old top moves to the new top, so
                // step 2 of three entries becomes step 4 of five.
                val shouldKeepMaxStack = field?.let { currentStep == it.lastIndex } ?: false
                field = value
                if (shouldKeepMaxStack) {
                    currentStep = field?.lastIndex ?: 0
                }

                updateSize()
            }
        }

    var listener: NonLinearSliderListener? = null

    init {
        setOnTouchListener(touchHelper)
        clipChildren = false
        clipToPadding = false
        context.resources.getDimensionPixelSize(R.dimen.margin_7).let {
            setPadding(it, 0, it, 0)
        }

    }

    /**
     * Null and empty lists both give 0.
     */
    private fun getTotalStep(): Int {
        val totalStep = stackingList?.lastIndex ?: 0
        return if (totalStep > 0) totalStep else 0
    }

    /**
     * Calls updateState only after the height animation ends, so stepPxSize is based on the final
     * height.
     */
    fun updateSize() {
        val ind = getTotalStep().takeIf { it >= 0 } ?: 0

        val newHeight =
            possibleSize.getDimensionPixelSize(
                ind,
                resources.getDimensionPixelSize(R.dimen.observation_slider_11)
            )

        if (height != newHeight) {
            ValueAnimator.ofInt(height, newHeight).apply {
                addUpdateListener { valueAnimator ->
                    val vh = valueAnimator.animatedValue as Int
                    this@NonLinearSlider.updateLayoutParams {
                        height = vh
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        updateState()
                    }
                })

                duration = 100L
                start()
            }
        } else {
            updateState()
        }
    }

    private fun updateState() {
        val safeIndex = (stackingList?.lastIndex ?: 0)
            .takeIf { it > 0 }
            ?: 1
        // A 500 px view, a 50 px point and four entries give 450 / 3 = 150 px per step; the
        // divisor is never below 1.
        stepPxSize = (height - binding.nonLinearSliderPoint.height).toFloat() / safeIndex

        if (!dragging) {
            onDragEnd()
        }

        listener?.onValueChanged(
            currentStep,
            stackingList?.getOrNull(currentStep)?.toString() ?: "0"
        )
    }

    /**
     * Counts steps up from the bottom: with height 500 and three steps, y 250 gives 1.5, which
     * rounds to 2.
     */
    fun computeCurrentStep(position: Float): Int {
        val fHeight = height.takeIf { it > 0 }?.toFloat() ?: 1F
        val yPercentage = (fHeight - position) * getTotalStep() / fHeight
        return yPercentage.roundToInt()
    }


    override fun onDragStart() {
        listener?.onDragStart()
        dragging = true
        if (!hasBeenDragged) {
            hasBeenDragged = true
        }
    }

    override fun onDragEnd() {
        animateStepper(currentStep, false)
        dragging = false
    }

    override fun onDragProgress(pointedY: Float) {
        var trackedPointedY = pointedY
        // Keeps the whole point inside the view; the clamped y is then used as the point's centre.
        if ((trackedPointedY - binding.nonLinearSliderPoint.height / 2) < 0) {
            trackedPointedY = 0F + binding.nonLinearSliderPoint.height / 2
        } else if ((trackedPointedY + binding.nonLinearSliderPoint.height / 2) > height) {
            trackedPointedY = height.toFloat() - binding.nonLinearSliderPoint.height / 2
        } // else do nothing if the pointY is between the limits

        binding.nonLinearSliderPoint.y = trackedPointedY - binding.nonLinearSliderPoint.height / 2
        updateStep(computeCurrentStep(trackedPointedY))
        listener?.onPointerChanged(trackedPointedY)
    }

    /**
     * Places the point's centre at the bottom for step 0, at the top for the last step, and
     * otherwise stepPxSize per step up from the bottom. With the figures above, step 1 gives 500 -
     * 150 - 25 = 325.
     */
    fun animateStepper(step: Int, withVibration: Boolean) {
        val adjustedPosition = binding.nonLinearSliderPoint.height / 2F
        val stepped = when (step) {
            0 -> height.toFloat() - adjustedPosition
            getTotalStep() -> adjustedPosition
            else -> (height - stepPxSize * step) - adjustedPosition
        }

        // Subtracting half the point height again turns the centre position into a translation of
        // the point's top edge.
        binding.nonLinearSliderPoint.animate()
            .setDuration(200)
            .translationY(stepped - adjustedPosition)
            .start()
        updateStep(step, withVibration)
        listener?.onPointerChanged(stepped)
    }

    fun updateStep(step: Int, withVibration: Boolean = true) {
        // Does nothing when the step is unchanged, so the listener and vibration fire once per
        // step crossed.
        if (currentStep != step) {
            currentStep = step
            listener?.onValueChanged(step, stackingList?.getOrNull(step)?.toString() ?: 0.toString())
            if (withVibration && userManager.useHapticFeedback) {
                context.vibrate()
            }
        }
    }

    @Inject
    lateinit var userManager: UserManager

    interface NonLinearSliderListener {
        fun onPointerChanged(pointPosition: Float)
        fun onDragStart()
        fun onValueChanged(index: Int, displayValue: String)
    }
}
