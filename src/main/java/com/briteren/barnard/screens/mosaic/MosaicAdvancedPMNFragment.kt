/*
 * Lets the user frame a Plan My Night target as a mosaic or a classic field and send that framing
 * back to the caller. Arguments written by inBundle are read in onViewCreated, which then seeds
 * the view model with them and with an initial observation type. Each uiViewState emission redraws
 * the field views. Save and reset each post a result bundle under "MOSAIC_RESULT_KEY" and then
 * navigate up.
 */
package com.briteren.barnard.screens.mosaic

import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider

import com.briteren.barnard.screens.modules.planmynight.advanced.PlanMyNightAdvancedObservationViewModel
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.screens.standAlone.mosaic.field.models.ObservationType
import com.briteren.barnard.ui.graph.advancedobservation.TargetFraming

import timber.log.Timber

class MosaicAdvancedPMNFragment : MosaicAdvancedFragmentAbs<PlanMyNightAdvancedObservationViewModel>() {

    companion object {
        /**
         * Builds the arguments for this screen; the keys must match the ones read back in
         * onViewCreated.
         */
        fun inBundle(objectDataModel: PlanMyNightDataModel, instrument: String, storedCaptureAmount: Int): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("OBJECT_DATA_MODEL", objectDataModel)
            bundle.putString("INSTRUMENT_STR", instrument)
            bundle.putInt("CURRENT_NB_CAPTURES", storedCaptureAmount)
            return bundle
        }
    }

    override fun poorCondition(): Boolean {
        // Also true before uiViewState has emitted, because value is then null.
        return viewModel.uiViewState.value?.cameraInfo == null
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(PlanMyNightAdvancedObservationViewModel::class.java)
    }

    override fun enableSaveOperation(enableSave: Boolean) {
        super.enableSaveOperation(enableSave)
        binding.mosaicFieldSaveButton.isEnabled = enableSave
    }

    lateinit var planMyNightDataModel: PlanMyNightDataModel
    var storedCaptureAmount = 0
    lateinit var instrument: String
    /**
     * The fields are assigned before super.onViewCreated, so they are ready if the base class runs
     * initViews or bindViewModel from there; initViews reads planMyNightDataModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the argument is missing or is not a PlanMyNightDataModel.
        planMyNightDataModel = arguments?.get("OBJECT_DATA_MODEL") as PlanMyNightDataModel
        // getInt returns 0 for a missing key; the !! only throws when there are no arguments at
        // all.
        storedCaptureAmount = arguments?.getInt("CURRENT_NB_CAPTURES")!!
        // A missing string becomes the literal text "null" through toString.
        instrument = arguments?.getString("INSTRUMENT_STR").toString()
        super.onViewCreated(view, savedInstanceState)
        viewModel.initPage(planMyNightDataModel, instrument, storedCaptureAmount)
        // Starts in mosaic mode only when the stored framing is already a mosaic.
        viewModel.onObservationTypeChange(
            if (planMyNightDataModel.framing is TargetFraming.Mosaic) ObservationType.Mosaic
            else ObservationType.Classic
        )
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // The emitted value is ignored; the switch's current checked state drives
        // onMultiNightSwitch.
        viewModel.resumableObservationState.observe(viewLifecycleOwner) {
            onMultiNightSwitch(binding.switchAdvancedResumable.isChecked)
        }
        viewModel.uiViewState.observe(viewLifecycleOwner) { params ->
            Timber.d("uiViewState: $params")
            binding.mosaicFieldView.setup(params)
            binding.crossScopeView.setup(params)
            binding.mosaicFieldScopeView.setup(params, planMyNightDataModel.framing)
            binding.classicFieldScopeView.setup(params)
        }
    }

    override fun initViews() {
        super.initViews()
        binding.switchAdvancedResumable.isChecked = planMyNightDataModel.isResumable
        binding.mosaicFieldObservationTypeSelector.visibility = View.VISIBLE
        binding.mosaicFieldPmnButtons.visibility = View.VISIBLE
        binding.mosaicFieldSaveButton.setOnClickListener {
            val equatorialPosition = binding.mosaicFieldView.getEquatorialPosition()
            // Kotlin's % keeps the dividend's sign, so 400 becomes 40 but -30 stays -30.
            val rotationInDegrees = binding.mosaicFieldView.getRotationInDegrees() % 360

            // Any type other than Mosaic, including a null value, produces a Standard framing.
            val framing = when (viewModel.observationType.value) {
                ObservationType.Mosaic -> {
                    // The !! throws if the field view has no equatorial position.
                    TargetFraming.Mosaic(
                        equatorialPosition!!.ra.toFloat(),
                        equatorialPosition!!.de.toFloat(),
                        rotationInDegrees.toFloat(),
                        binding.mosaicFieldScopeView.widthInDegrees,
                        binding.mosaicFieldScopeView.heightInDegrees
                    )
                }
                else -> {
                    TargetFraming.Standard(
                        equatorialPosition!!.ra.toFloat(),
                        equatorialPosition!!.de.toFloat(),
                        rotationInDegrees.toFloat()
                    )
                }
            }
            val bundle = Bundle()
            bundle.putSerializable("MOSAIC_FRAMING_RESULT", framing)
            // The resumable flag comes from the switch, not from the original data model.
            bundle.putBoolean("MOSAIC_RESUMABLE_RESULT", binding.switchAdvancedResumable.isChecked)
            setFragmentResult("MOSAIC_RESULT_KEY", bundle)
            navigateUp()
        }
        // Reset sends a Default framing with resumable forced to false.
        binding.mosaicFieldResetButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("MOSAIC_FRAMING_RESULT", TargetFraming.Default())
            bundle.putBoolean("MOSAIC_RESUMABLE_RESULT", false)
            setFragmentResult("MOSAIC_RESULT_KEY", bundle)
            navigateUp()
        }
    }

}
