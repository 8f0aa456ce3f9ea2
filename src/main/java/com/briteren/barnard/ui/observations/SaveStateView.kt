/*
 * Shows a centered warning line naming the storage step of a Stellina observation capture. Every
 * constructor attaches the eagerly inflated layout to this ConstraintLayout. After that, callers
 * push each observation status through instrumentUpdate. It shows white text for the CGS save and
 * TIFF export steps and hides the text when the store reports no step.
 */
package com.briteren.barnard.ui.observations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiObservationWarningBinding
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel
import com.briteren.barnard.utils.views.setTextAndVisibility
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

class SaveStateView : ConstraintLayout {

    private val viewModel: ObservationDisplayViewModel by lazy {
        ViewModelProvider(this.findViewTreeViewModelStoreOwner()!!).get(ObservationDisplayViewModel::class.java)
    }

    /**
     * Inflated without attaching so initView can add the root itself. Property initializers run
     * before constructor bodies, so binding exists by the time initView runs.
     */
    val binding = UiObservationWarningBinding.inflate(LayoutInflater.from(context), this, false)

    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) { initView() }

    private fun initView() {
        addView(binding.root)
        binding.textViewWarning.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    /**
     * A null store changes nothing, so the last warning stays as it was. Steps other than the two
     * handled ones also leave the view untouched.
     */
    fun instrumentUpdate(observation: StellinaObservationOperation) {
        observation.store?.let { store ->
            when (store.step) {
                null -> binding.textViewWarning.visibility = View.GONE

                // The color is set again on each update, so these steps always show white text,
                // whatever color the text had before.
                StellinaObservationOperation.StellingCaptureStore.Step.SAVE_CGS -> {
                    binding.textViewWarning.setTextColor(context.getColor(R.color.white))
                    binding.textViewWarning.setTextAndVisibility(context.getString(R.string.observation_storeSteps_saveCgs))
                }
                StellinaObservationOperation.StellingCaptureStore.Step.EXPORT_TIFF -> {
                    binding.textViewWarning.setTextColor(context.getColor(R.color.white))
                    binding.textViewWarning.setTextAndVisibility(context.getString(R.string.observation_storeSteps_exportTiff))
                }
                else -> Unit
            }
        }
    }
}
