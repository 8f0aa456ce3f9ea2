/*
 * A control strip that pairs four toggle buttons (exposure, gain, focus, safety) with four
 * parameter panels shown in a middle row, at most one panel open at a time. When attached under a
 * new lifecycle owner it wires the click listeners and observes each panel's values, copying the
 * selected index into that panel's sliders and the selected label into the button caption.
 * instrumentUpdate pushes instrument and observation state into all four panels and rewrites the
 * safety caption. Clicks run toggleButtonState and then toggleSliders, which keep the open
 * selection in currentButton and currentSlider.
 */
package com.briteren.barnard.ui.observations

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiObservationParamsBinding
import com.briteren.barnard.ui.component.ToggleTextButton
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import timber.log.Timber

class SunCameraControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Button selected by the last click, or null when no panel is open; toggleButtonState compares
     * it with the clicked button to tell a second tap from a new choice.
     */
    private var currentButton: ToggleTextButton? = null
    private var currentSlider: View? = null
    /**
     * Lifecycle owner that initView last ran under, so onAttachedToWindow can skip wiring
     * listeners and observers twice.
     */
    private var initializedOwner: LifecycleOwner? = null

    /**
     * Inflated into this view on first access, so the first use of any binding member triggers the
     * inflation.
     */
    private val binding: UiObservationParamsBinding by lazy {
        UiObservationParamsBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun initView() {
        Timber.d("initView")

        // Each listener must pass its own button and the matching panel, because the two toggles
        // track their selection separately and would drift apart if paired wrongly.
        binding.buttonExposureTime.setOnClickListener {
            toggleButtonState(it as ToggleTextButton)
            toggleSliders(binding.viewExposureParam)
        }
        binding.buttonIso.setOnClickListener {
            toggleButtonState(it as ToggleTextButton)
            toggleSliders(binding.viewGainParam)
        }
        binding.buttonFocus.setOnClickListener {
            toggleButtonState(it as ToggleTextButton)
            toggleSliders(binding.viewFocusParam)
        }
        binding.buttonSecurity.setOnClickListener {
            toggleButtonState(it as ToggleTextButton)
            toggleSliders(binding.viewSecurityParam)
        }


        binding.viewGainParam.init(null, null)
        // Placeholder caption until the first index arrives with a non-empty value list.
        binding.buttonIso.text = "Gain\n??"
        // The !! requires the panel to find a view tree lifecycle owner; without one this throws.
        // The label is read only when values exist and auto is off, and the index is assumed to be
        // in range of possibleValues.
        binding.viewGainParam.uiValueIndex.observe(binding.viewGainParam.findViewTreeLifecycleOwner()!!) {
            if (binding.viewGainParam.possibleValues.isNotEmpty() && binding.viewGainParam.autoValue.value != true) {
                binding.viewGainParam.binding.sliderUiValue.value = it.toFloat()
                binding.buttonIso.text = "Gain\n${binding.viewGainParam.possibleValues[it].label}"
            }
        }
        binding.viewGainParam.instrumentValueIndex.observe(binding.viewGainParam.findViewTreeLifecycleOwner()!!) {
            binding.viewGainParam.binding.sliderInstrumentValue.value = it.toFloat()
        }
        // Auto mode hides the sliders and step buttons. Auto on either exposure or gain sets both
        // captions to Auto; when auto turns off, the captions stay Auto until the next
        // uiValueIndex emission passes the guard.
        binding.viewGainParam.autoValue.observe(binding.viewGainParam.findViewTreeLifecycleOwner()!!) {
            binding.viewGainParam.binding.buttonValueAuto.buttonIsActivated = it
            binding.viewGainParam.binding.sliderInstrumentValue.isVisible = !it
            binding.viewGainParam.binding.sliderUiValue.isVisible = !it
            binding.viewGainParam.binding.buttonValueDecrease.isVisible = !it
            binding.viewGainParam.binding.buttonValueIncrease.isVisible = !it
            if (it) {
                binding.buttonExposureTime.text = "Expo\nAuto"
                binding.buttonIso.text = "Gain\nAuto"
            }
        }


        binding.viewExposureParam.init(null, null)
        binding.buttonExposureTime.text = "Expo\n??"
        binding.viewExposureParam.uiValueIndex.observe(binding.viewExposureParam.findViewTreeLifecycleOwner()!!) {
            if (binding.viewExposureParam.possibleValues.isNotEmpty() && binding.viewExposureParam.autoValue.value != true) {
                binding.viewExposureParam.binding.sliderUiValue.value = it.toFloat()
                binding.buttonExposureTime.text =
                    "Expo\n${binding.viewExposureParam.possibleValues[it].label}"
            }
        }
        binding.viewExposureParam.instrumentValueIndex.observe(binding.viewExposureParam.findViewTreeLifecycleOwner()!!) {
            binding.viewExposureParam.binding.sliderInstrumentValue.value = it.toFloat()
        }
        binding.viewExposureParam.autoValue.observe(binding.viewExposureParam.findViewTreeLifecycleOwner()!!) {
            binding.viewExposureParam.binding.buttonValueAuto.buttonIsActivated = it
            binding.viewExposureParam.binding.sliderInstrumentValue.isVisible = !it
            binding.viewExposureParam.binding.sliderUiValue.isVisible = !it
            binding.viewExposureParam.binding.buttonValueDecrease.isVisible = !it
            binding.viewExposureParam.binding.buttonValueIncrease.isVisible = !it
            if (it) {
                binding.buttonExposureTime.text = "Expo\nAuto"
                binding.buttonIso.text = "Gain\nAuto"
            }
        }


        binding.viewFocusParam.init(null, null)
        binding.buttonFocus.text = "Focus\n??"
        binding.viewFocusParam.uiValueIndex.observe(binding.viewFocusParam.findViewTreeLifecycleOwner()!!) {
            // Focus has no auto mode here, so the empty-list check is the only guard before
            // indexing.
            if (binding.viewFocusParam.possibleValues.isEmpty()) return@observe
            binding.viewFocusParam.binding.sliderUiValue.value = it.toFloat()
            binding.buttonFocus.text = "Focus\n${binding.viewFocusParam.possibleValues[it].label}"
        }
        binding.viewFocusParam.instrumentValueIndex.observe(binding.viewFocusParam.findViewTreeLifecycleOwner()!!) {
            binding.viewFocusParam.binding.sliderInstrumentValue.value = it.toFloat()
        }

    }

    /**
     * initView runs once per lifecycle owner, so reattaching under the same owner keeps the
     * existing listeners and observers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.d("onAttachedToWindow")
        val owner = findViewTreeLifecycleOwner()
        // A matching non-null owner means observers are already bound; a different or null owner
        // falls through and reruns initView.
        if (owner != null && owner === initializedOwner) return
        initView()
        initializedOwner = owner
    }

    /**
     * Every panel gets the same instrument and observation. A missing sun mode operation counts as
     * safety disabled, so the caption then reads the disabled string.
     */
    @SuppressLint("SetTextI18n")
    fun instrumentUpdate(
        instrument: Instrument, observation: StellinaObservationOperation
    ) {
        binding.viewExposureParam.instrumentUpdate(instrument, observation)
        binding.viewGainParam.instrumentUpdate(instrument, observation)
        binding.viewFocusParam.instrumentUpdate(instrument, observation)
        binding.viewSecurityParam.instrumentUpdate(instrument, observation)

        val safetyEnabled =
            instrument.status.currentSunModeOperation?.safetyEnabled ?: false
        binding.buttonSecurity.text =
            context.getString(R.string.sunMode_safety) + "\n" +
                    (if (safetyEnabled) context.getString(R.string.sunMode_safetyEnabled)
                    else context.getString(R.string.sunMode_safetyDisabled))
    }

    /**
     * Unchecks every button first. A second tap on the current button clears the selection and
     * resets all text colours to white; any other tap checks only that button. Example: tap Focus,
     * Focus is checked; tap Focus again, none are checked and currentButton is null.
     */
    fun toggleButtonState(button: ToggleTextButton) {
        getAllButtons().forEach { it.isChecked = false }
        if (currentButton == button) {
            currentButton = null
            getAllButtons().forEach { it.setTextColor(context.getColor(R.color.white)) }
        } else {
            currentButton = button
            button.isChecked = true
        }
    }

    /**
     * Hides all panels, then either collapses the middle row to height 0 when the same panel is
     * tapped again, or shows the tapped panel and lets the row wrap its content.
     */
    fun toggleSliders(slider: View) {
        getAllSlider().forEach { it.visibility = View.GONE }
        if (currentSlider == slider) {
            slider.visibility = View.GONE
            currentSlider = null
            binding.layoutControlMiddleRow.layoutParams.height = 0
        } else {
            slider.visibility = View.VISIBLE
            currentSlider = slider
            binding.layoutControlMiddleRow.layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Same order as getAllSlider, one button per panel.
     */
    private fun getAllButtons(): List<ToggleTextButton> {
        return listOf(
            binding.buttonExposureTime, binding.buttonIso,
            binding.buttonFocus, binding.buttonSecurity
        )
    }

    /**
     * Listed as ViewGroup, so each parameter panel is itself a ViewGroup.
     */
    private fun getAllSlider(): List<ViewGroup> {
        return listOf(
            binding.viewExposureParam, binding.viewGainParam,
            binding.viewFocusParam, binding.viewSecurityParam
        )
    }
}
