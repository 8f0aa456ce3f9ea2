/*
 * Builds the gain control from the instrument's maximum gain, with slider positions indexing
 * whole-decibel steps. The auto button is hidden when auto exposure is unavailable, and only
 * slider moves made by the user are passed to handleUiChange.
 */
package com.briteren.barnard.ui.observations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.briteren.barnard.databinding.UiObservationParamBinding
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel
import timber.log.Timber

class GainParamView: ObservationParamView {


    override val binding = UiObservationParamBinding.inflate(LayoutInflater.from(context), this, false)
    override var kind = ParamKind.GAIN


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
        // Integer division truncates, so a maxGain of 245 gives 0..24. That is 25 entries with
        // values 0 to 240 and labels 0 dB to 24 dB, so each stored value is ten times its label.
        possibleValues = (0..(instrument.maxGain()/10)).map { ParamValue(10*it, "$it dB") }

        if (!instrument.hasAutoExposure()) {
            binding.buttonValueAuto.visibility = View.GONE
        }

        Timber.d("possibleValues: $possibleValues")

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
                if (fromUser) {
                    handleUiChange(value.toInt())
                }

            }
        }
    }

    override fun getInstrumentValue(): Int {
        // Tries the current params first, then the capture's camera params, then the first entry,
        // whose value is 0.
        return observation.currentParams?.gain
            ?: observation.capture?.cameraParams?.gain
            ?: possibleValues.first().value
    }


    override fun getMetadataValue(image: ObservationDisplayViewModel.ImageObservation?): Int? {
        return image?.gain
    }



}
