/*
 * Wraps a NonLinearSlider with labels for the first and last list values, plus a text label that
 * follows the point and shows the current value. It registers itself as the slider's listener.
 * Pointer positions from the slider arrive in onPointerChanged and move the label, and value
 * changes arrive in onValueChanged and set its text.
 */
package com.briteren.barnard.ui.slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.briteren.barnard.databinding.UiPlayableSliderBinding

class PlayableSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NonLinearSlider.NonLinearSliderListener {

    private val binding = UiPlayableSliderBinding.inflate(LayoutInflater.from(context), this)
    private var isPlayingAnimation = false

    val currentIndex: Int
        get() = binding.playableSlider.currentStep

    init {

        binding.playableSlider.listener = this

        isFocusable = true
        isClickable = true

        // The button consumes clicks but triggers no action.
        binding.playableSliderActionButton.setOnClickListener { }
    }

    /**
     * Ignored while isPlayingAnimation is set. An empty list leaves both end labels unchanged but
     * is still passed to the slider.
     */
    fun setup(stackingList: List<Int>) {
        if (!isPlayingAnimation) {
            stackingList.firstOrNull()?.let { binding.playableSliderBottomTextView.text = it.toString() }
            stackingList.lastOrNull()?.let { binding.playableSliderTopTextView.text = it.toString() }
            binding.playableSlider.stackingList = stackingList
        }
    }

    interface PlayableSliderListener

    var listener: PlayableSliderListener?
        get() = null
        set(value) {}

    /**
     * Centres the label on the point's y and keeps it inside the container: its top is pinned at 0
     * near the upper edge, and its bottom at the container height near the lower edge.
     */
    override fun onPointerChanged(pointPosition: Float) {
        if ((pointPosition - binding.playableSliderTextView.height / 2) < 0) {
            binding.playableSliderTextView.y = 0F
        } else if ((pointPosition + binding.playableSliderTextView.height / 2) > binding.playableSliderContainer.height) {
            binding.playableSliderTextView.y = binding.playableSliderContainer.height.toFloat() - binding.playableSliderTextView.height
        } else {
            binding.playableSliderTextView.y = pointPosition - binding.playableSliderTextView.height / 2
        }
    }

    /**
     * A drag clears isPlayingAnimation, so later setup calls apply again.
     */
    override fun onDragStart() {
        if (isPlayingAnimation) { isPlayingAnimation = false }
    }

    override fun onValueChanged(index: Int, displayValue: String) {
        binding.playableSliderTextView.text = displayValue
    }
}
