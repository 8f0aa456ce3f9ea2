/*
 * Defines the exposure-time control: a fixed ladder of shutter speeds, each stored in whole
 * microseconds with a display label, is mapped onto two sliders whose positions are list indices,
 * not times. The constructors call initView once the inflated binding exists. initPossibleValues
 * fills the list, hides the auto button when the instrument has no auto exposure, and sends only
 * slider moves made by the user to handleUiChange. getInstrumentValue and getMetadataValue supply
 * microsecond values for the instrument and for a given image.
 */
package com.briteren.barnard.ui.observations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.briteren.barnard.databinding.UiObservationParamBinding
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel
import timber.log.Timber
import kotlin.math.roundToInt

class ExposureParamView: ObservationParamView {


    override val binding = UiObservationParamBinding.inflate(LayoutInflater.from(context), this, false)
    override var kind = ParamKind.EXPOSURE


    companion object {
        // Converts a duration in seconds to microseconds
        private fun microSec( seconds: Double): Int {
            return (seconds * 1000000).roundToInt()
        }
    }


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }


    override fun initPossibleValues() {
        Timber.d("initPossibleValues")
        // Entries run from shortest to longest, so slider index 0 is 1/8000 s and index 17, the
        // last of the 18 entries, is 1 s.
        possibleValues = listOf(
            ParamValue(microSec(1.0 / 8000.0), "1/8000 s"),
            ParamValue(microSec(1.0 / 4000.0), "1/4000 s"),
            ParamValue(microSec(1.0 / 2000.0), "1/2000 s"),
            ParamValue(microSec(1.0 / 1000.0), "1/1000 s"),
            ParamValue(microSec(1.0 / 500.0), "1/500 s"),
            ParamValue(microSec(1.0 / 250.0), "1/250 s"),
            ParamValue(microSec(1.0 / 125.0), "1/125 s"),
            ParamValue(microSec(1.0 / 60.0), "1/60 s"),
            ParamValue(microSec(1.0 / 30.0), "1/30 s"),
            ParamValue(microSec(1.0 / 15.0), "1/15 s"),
            ParamValue(microSec(1.0 / 8.0), "1/8 s"),
            ParamValue(microSec(1.0 / 4.0), "1/4 s"),
            ParamValue(microSec(1.0 / 2.0), "1/2 s"),
            ParamValue(microSec(0.6), "0.6 s"),
            ParamValue(microSec(0.7), "0.7 s"),
            ParamValue(microSec(0.8), "0.8 s"),
            ParamValue(microSec(0.9), "0.9 s"),
            ParamValue(microSec(1.0), "1 s"),
        )

        if (!instrument.hasAutoExposure()) {
            binding.buttonValueAuto.visibility = View.GONE
        }

        binding.sliderInstrumentValue.apply {
            valueFrom = 0f
            valueTo = possibleValues.size.toFloat() - 1f
            stepSize = 1f
        }

        binding.sliderUiValue.apply {
            valueFrom = 0f
            valueTo = possibleValues.size.toFloat() - 1f
            stepSize = 1f

            addOnChangeListener { _, value, fromUser ->
                Timber.d("onChanged: $value")
                // Updates made from code report fromUser as false and are ignored, so setting the
                // slider programmatically does not call handleUiChange again.
                if (fromUser) {
                    handleUiChange(value.toInt())
                }
            }
        }
    }

    override fun getInstrumentValue(): Int {
        // Tries the current params first, then the capture's camera params, and finally falls back
        // to the shortest time, 125.
        return observation.currentParams?.exposureMicroSec
            ?: observation.capture?.cameraParams?.exposureMicroSec
            ?: possibleValues.first().value
    }

    override fun getMetadataValue(image: ObservationDisplayViewModel.ImageObservation?): Int? {
        return image?.exposureMicroSec
    }



}
