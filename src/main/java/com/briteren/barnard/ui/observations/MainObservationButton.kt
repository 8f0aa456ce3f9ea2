/*
 * Provides the observation's main stop and resume control, inflating its layout and passing taps
 * on either button to an optional listener. setupStopButton and setStarted drive the stop button's
 * enabled state and animation, and each acts only when the requested state differs from the
 * current one. setupResumeButton, by contrast, enables and tints the resume button on every call.
 * The observation view model is resolved lazily from the view tree.
 */
package com.briteren.barnard.ui.observations

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiObservationMainButtonBinding
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel

class MainObservationButton: ConstraintLayout {

    private var isStarted: Boolean = false

    /**
     * Lazy, so the view-tree lookup happens on first use rather than during construction; the !!
     * throws if no ViewModelStoreOwner is set on the tree at that point.
     */
    private val viewModel: ObservationDisplayViewModel by lazy {
        val viewModelStoreOwner = this.findViewTreeViewModelStoreOwner()!!
        ViewModelProvider(viewModelStoreOwner).get(ObservationDisplayViewModel::class.java)
    }

    var listener: MainObservationButtonListener? = null

    private fun setStarted(value: Boolean) {
        // The guard stops repeated calls with the same state from restarting or stopping the
        // animation again.
        if (isStarted != value) {
            isStarted = value
            binding.observationMainButtonStop.apply {
                (drawable as? AnimatedVectorDrawable)?.let { drawable ->
                    if (value) {
                        drawable.start()
                    } else {
                        drawable.stop()
                    }
                }
            }
        }
    }


    /**
     * Initialized after the super constructor returns but before each constructor body, which is
     * why initView is called from the bodies; it is inflated unattached and then added in
     * initView.
     */
    val binding = UiObservationMainButtonBinding.inflate(LayoutInflater.from(context), this, false)

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()

    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    interface MainObservationButtonListener {
        fun onStopButtonClicked()
        fun onResumeButtonClicked()
    }

    private fun initView() {
        addView(binding.root)
        // Taps are dropped while no listener is set.
        binding.observationMainButtonStop.setOnClickListener {
            listener?.onStopButtonClicked()
        }
        binding.observationMainButtonResume.setOnClickListener {
            listener?.onResumeButtonClicked()
        }
    }


    private fun setupStopButton(canStop: Boolean) {
        // Because this compares against isEnabled, the drawable is replaced and its animation
        // restarted only when the button changes to enabled, not on every call.
        if ( binding.observationMainButtonStop.isEnabled != canStop) {
            binding.observationMainButtonStop.isEnabled = canStop
            if (canStop) {
                binding.observationMainButtonStop.clearColorFilter()
                val stopDrawable = ContextCompat.getDrawable(context, R.drawable.ic_stop_observation_animated) as? AnimatedVectorDrawable
                binding.observationMainButtonStop.setImageDrawable(stopDrawable)
                stopDrawable?.start()
            } else {
                // Disabling keeps the current drawable and only greys it with an SRC_IN tint.
                binding.observationMainButtonStop.setColorFilter(ContextCompat.getColor(context, R.color.grey_soft), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    private fun setupResumeButton(canResume: Boolean) {
        binding.observationMainButtonResume.isEnabled = canResume
        if (canResume) {
            binding.observationMainButtonResume.clearColorFilter()
        } else {
            binding.observationMainButtonResume.setColorFilter(ContextCompat.getColor(context, R.color.grey_soft), android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }




}
