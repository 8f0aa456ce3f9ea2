/*
 * Shows the sun-mode safety control during an observation. It has a button whose label follows the
 * instrument's reported safety state and an info text that opens the eclipse tutorial. A button
 * click first opens the tutorial if the view model reports it unseen. It then either asks the
 * hosting ObservationDisplayFragment to show its disable-safety drawer or sends an ENABLE_SAFETY
 * action. The click reads the view model's sunObservationViewState, while the label reads the
 * instrument passed to instrumentUpdate, so the two can briefly disagree.
 */
package com.briteren.barnard.ui.observations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiObservationSecurityBinding
import com.briteren.barnard.screens.standAlone.eclipseTutorial.EclipseTutorialActivity
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayFragment
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaSunModeAction
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

class SecurityView : ConstraintLayout {

    /**
     * Lazy so the lookup waits until the first click. During construction the view has no parent,
     * so the owner lookup would find nothing and throw.
     */
    private val viewModel: ObservationDisplayViewModel by lazy {
        ViewModelProvider(this.findViewTreeViewModelStoreOwner()!!).get(
            ObservationDisplayViewModel::class.java)
    }

    val binding = UiObservationSecurityBinding.inflate(LayoutInflater.from(context), this, false)

    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) { initView() }

    private fun initView() {
        addView(binding.root)
        binding.buttonSecurityAction.setOnClickListener {
            // The tutorial launch does not stop the click: the safety action below still runs in
            // the same click.
            if (!viewModel.hasSeenSunSecurityTutorial()) {
                context.startActivity(EclipseTutorialActivity.newIntent(context))
            }
            when (viewModel.instrumentSunObservationModule.sunObservationViewState.value?.safetyEnabled) {
                // findFragment throws unless this view sits inside an ObservationDisplayFragment.
                true -> findFragment<ObservationDisplayFragment>().showDisableSafetyDrawer()
                // A missing view state is treated as safety off, so the click enables safety.
                false, null -> viewModel.sendSunModeAction(StellinaSunModeAction.ENABLE_SAFETY)
            }
        }
        binding.textViewSecurityInfo.setOnClickListener {
            context.startActivity(EclipseTutorialActivity.newIntent(context))
        }
    }

    fun instrumentUpdate(instrument: Instrument, observation: StellinaObservationOperation) {
        instrument.status.currentSunModeOperation?.safetyEnabled.also { safetyEnabled ->
            binding.buttonSecurityAction.text = when (safetyEnabled ?: false) {
                true -> context.getString(R.string.sunMode_disableSafety)
                false -> context.getString(R.string.sunMode_enableSafety)
            }
        }
    }
}
