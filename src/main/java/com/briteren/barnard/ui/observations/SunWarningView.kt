/*
 * Shows one sun-mode warning line whose text and colour come from the instrument's current
 * sun-mode operation. Every constructor adds the inflated layout as a child through initView, and
 * each later instrumentUpdate call restyles that same text view. When the instrument reports no
 * sun-mode operation, the call leaves the text and colour unchanged.
 */
package com.briteren.barnard.ui.observations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiObservationWarningBinding
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel
import com.briteren.barnard.utils.views.setTextAndVisibility
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

class SunWarningView : ConstraintLayout {

    /**
     * Inflated without attaching so that initView can add its root. Property initializers run
     * before the constructor bodies, so the binding already exists when initView is called.
     */
    val binding = UiObservationWarningBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Resolved only on first access. It must not be read before the view is attached under a
     * ViewModelStoreOwner, because the !! throws otherwise.
     */
    private val viewModel: ObservationDisplayViewModel by lazy {
        ViewModelProvider(this.findViewTreeViewModelStoreOwner()!!)[ObservationDisplayViewModel::class.java]
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        addView(binding.root)
    }

    /**
     * Branches are tested in order and the first match wins. With safety enabled, a mean timeout
     * outranks a filter-detection timeout. Without safety, a mean over threshold (shown in orange)
     * outranks a missing filter, and anything else gets the general message. For example,
     * safetyEnabled false with both nullable readings null falls through to the last branch.
     */
    fun instrumentUpdate(instrument: Instrument, observation: StellinaObservationOperation) {
        instrument.status.currentSunModeOperation?.let {
            when {
                it.safetyEnabled -> {
                    when {
                        it.meanSafetyTimeout -> {
                            binding.textViewWarning.setTextColor(context.getColor(R.color.white))
                            binding.textViewWarning.setTextAndVisibility(context.getString(R.string.instrument_sunModeMeanSafetyAlert_message))
                        }
                        it.filterDetectionSafetyTimeout == true -> {
                            binding.textViewWarning.setTextColor(context.getColor(R.color.white))
                            binding.textViewWarning.setTextAndVisibility(context.getString(R.string.instrument_sunModeFilterDetectionSafetyAlert_message))
                        }
                        else -> {
                            // Safety is on with no timeout, so the text is set to null and the
                            // colour stays as the previous call left it.
                            binding.textViewWarning.setTextAndVisibility(null)
                        }
                    }
                }
                // A null reading counts as not over the threshold.
                it.meanOverSafetyThreshold == true -> {
                    binding.textViewWarning.setTextColor(context.getColor(R.color.orange))
                    binding.textViewWarning.setTextAndVisibility(context.getString(R.string.instrument_sunModeMeanWithoutSafetyAlert_message))
                }
                // Only an explicit false matches; a null falls through to the general message.
                it.filterDetected == false -> {
                    binding.textViewWarning.setTextColor(context.getColor(R.color.white))
                    binding.textViewWarning.setTextAndVisibility(context.getString(R.string.instrument_sunModeFilterDetectionWithoutSafetyAlert_message))
                }
                else -> {
                    binding.textViewWarning.setTextColor(context.getColor(R.color.white))
                    binding.textViewWarning.setTextAndVisibility(context.getString(R.string.instrument_sunModeWithoutSafetyAlert_message))
                }
            }
        }
    }
}
