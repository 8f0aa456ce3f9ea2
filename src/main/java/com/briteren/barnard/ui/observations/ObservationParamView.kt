package com.briteren.barnard.ui.observations

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.briteren.barnard.databinding.UiObservationParamBinding
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.CurrentParams.ExposureMode
import com.briteren.instruments.sdk.repository.setSunModeCameraParamsLogged
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * A camera parameter of a sun observation (gain, exposure or focus) as two sliders over
 * [possibleValues]: the value the instrument uses (instrumentValueIndex) and the one the user picks
 * (uiValueIndex). A pick is sent to the instrument; if the instrument does not take it within a
 * second, the user's slider goes back to the instrument's value.
 */
abstract class ObservationParamView : ConstraintLayout {

    abstract val binding: UiObservationParamBinding
    abstract var kind: ParamKind

    var possibleValues: List<ParamValue> = emptyList()

    lateinit var instrument: Instrument
    lateinit var observation: StellinaObservationOperation
    val status: StellinaStatus
        get() = instrument.status

    val uiValueIndex = MutableLiveData<Int>()
    val instrumentValueIndex = MutableLiveData<Int>()
    val autoValue = MutableLiveData(false)

    // the pending request's timeout, null when no request waits
    var job: Job? = null

    private val viewModel: ObservationDisplayViewModel by lazy { ObservationParamViewModelLookup(this).invoke() }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    abstract fun initPossibleValues()
    abstract fun getInstrumentValue(): Int
    abstract fun getMetadataValue(image: ObservationDisplayViewModel.ImageObservation?): Int?

    /**
     * Called by the subclasses' constructors, once their binding exists.
     */
    fun initView() {
        addView(binding.root)
        binding.buttonValueDecrease.setOnClickListener {
            uiValueIndex.value?.let { if (it > 0) handleUiChange(it - 1) }
        }
        binding.buttonValueIncrease.setOnClickListener {
            uiValueIndex.value?.let { if (it < possibleValues.size - 1) handleUiChange(it + 1) }
        }
        binding.buttonValueAuto.setOnClickListener {
            val auto = autoValue.value != true
            autoValue.value = auto
            sendParams(null, if (auto) ExposureMode.AUTO else ExposureMode.MANUAL)
        }
    }

    /**
     * Takes the instrument and observation when they are known (either may be null before the first
     * status).
     */
    fun init(instrument: Instrument?, observation: StellinaObservationOperation?) {
        if (instrument != null && observation != null) instrumentUpdate(instrument, observation)
    }

    fun instrumentUpdate(instrument: Instrument, observation: StellinaObservationOperation) {
        this.instrument = instrument
        this.observation = observation
        if (possibleValues.isEmpty()) initPossibleValues()
        if (possibleValues.isEmpty()) return

        val index = indexOf(getInstrumentValue())
        instrumentValueIndex.value = index
        if (kind != ParamKind.FOCUS) {
            val auto = observation.currentParams?.exposureMode == ExposureMode.AUTO
            if (autoValue.value != auto) autoValue.value = auto
        }
        // While a request waits, the user's pick stays on screen.
        if (job == null) uiValueIndex.value = index
    }

    fun handleUiChange(index: Int) {
        uiValueIndex.value = index
        sendParams(possibleValues[index].value, ExposureMode.MANUAL)
    }

    /**
     * Once a request has had its time: the user's slider shows what the instrument uses.
     */
    fun checkRequestAfterTimeout() {
        instrumentValueIndex.value?.let { if (it != uiValueIndex.value) uiValueIndex.value = it }
    }

    private fun sendParams(value: Int?, mode: ExposureMode) {
        viewModel.launch {
            viewModel.instrumentRepository.setSunModeCameraParamsLogged(
                gain = value.takeIf { kind == ParamKind.GAIN },
                exposure = value.takeIf { kind == ParamKind.EXPOSURE },
                mode = if (kind == ParamKind.FOCUS) observation.currentParams?.exposureMode ?: ExposureMode.MANUAL else mode,
                map = value.takeIf { kind == ParamKind.FOCUS }
            )
        }
        job?.cancel()
        job = this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { checkRequestTimeout() }
    }

    // the position whose value is nearest to the instrument's
    private fun indexOf(value: Int): Int =
        possibleValues.indices.minByOrNull { abs(possibleValues[it].value - value) } ?: 0
}
