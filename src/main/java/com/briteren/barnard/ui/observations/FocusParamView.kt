/*
 * Builds the focus control, whose slider positions index motor positions centred on the autofocus
 * position, or on the MAP motor position when no autofocus position is set. Labels show the step
 * offset from that centre, not an absolute position. The auto button is always hidden, and only
 * slider moves made by the user reach handleUiChange.
 */
package com.briteren.barnard.ui.observations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.briteren.barnard.databinding.UiObservationParamBinding
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel
import timber.log.Timber

class FocusParamView: ObservationParamView {


    override val binding = UiObservationParamBinding.inflate(LayoutInflater.from(context), this, false)
    override var kind = ParamKind.FOCUS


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
        val focusPos = status.autofocusPosition ?: status.motors.MAP.position.toInt()
        val possibleValues = mutableListOf<ParamValue>()
        // Steps of 500 around the focus position, keeping only positions within the motor range (the center is always kept)
        for (id in -10..10 ) {
            // Example: with focusPos 1000, ids -10 to -3 give negative positions and are dropped.
            // That leaves ids -2 to 10, which is 13 entries labelled -2 to +10, so valueTo becomes
            // 12.
            val position = focusPos + 500*id
            if (position in 0..206000 ||  id == 0) {
                possibleValues.add(ParamValue(position,if (id == 0) "0" else if (id > 0) "+$id" else "$id" ))
            }
        }
        // The local list shadows the property, so this assignment is what publishes it; the
        // sliders below are sized from the same list.
        this.possibleValues = possibleValues


        binding.buttonValueAuto.visibility = View.GONE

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
        // Falls back to the live MAP motor position when the current params carry no MAP value.
        return observation.currentParams?.MAP
            ?: status.motors.MAP.position.toInt()
    }


    override fun getMetadataValue(image: ObservationDisplayViewModel.ImageObservation?): Int? {
        return image?.MAP
    }

}
