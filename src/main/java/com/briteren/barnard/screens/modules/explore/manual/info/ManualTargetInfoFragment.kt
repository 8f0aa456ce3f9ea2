/*
 * Shows the details of one saved manual sky target and lets the user observe it, open the mosaic
 * view, edit it or delete it. The target id and edit flag come from the argument bundle built by
 * inBundle and are read when the view is created. Those values drive a view-model load whose
 * result is rendered by setTargetData. A separate stream of observe-button states sets the
 * button's text and enabled state and also re-evaluates the mosaic button. Each click handler
 * hands off to the view model or to navigation helpers.
 */
package com.briteren.barnard.screens.modules.explore.manual.info

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.OrionManualTarget.ManualTargetObjectType
import com.briteren.barnard.databinding.FragmentManualTargetInfoBinding
import com.briteren.barnard.utils.observe
import com.briteren.barnard.utils.remove
import com.briteren.barnard.utils.show
import com.briteren.barnard.utils.StellinaStatusExtension
import com.briteren.barnard.utils.StellinaStatusExtension.OperationDisabledReason
import com.briteren.barnard.utils.UnitsUtils
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaPointingAlgorithm
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ManualTargetInfoFragment : Hilt_ManualTargetInfoFragment() {

    /**
     * Set in onViewCreated from the arguments, and becomes an empty string when the bundle has no
     * id.
     */
    lateinit var manualTargetId: String
    /**
     * The true default is replaced in onViewCreated, so a bundle without this key gives false, not
     * true.
     */
    var withEdit: Boolean = true

    /**
     * Assigned in onCreateView, so nothing may touch it before that callback has run.
     */
    lateinit var manualTargetBinding: FragmentManualTargetInfoBinding

    val manualTargetViewModel: ManualTargetInfoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        manualTargetBinding = FragmentManualTargetInfoBinding.inflate(inflater, container, false)

        return manualTargetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read here rather than in onCreate, so both fields are set just before
        // bindViewModel and initViews use them.
        manualTargetId = arguments?.getString(MANUAL_TARGET_ID) ?: ""
        withEdit = arguments?.getBoolean(WITH_EDIT) ?: false

        bindViewModel()

        initViews()

        manualTargetBinding.buttonObservatoriesGoBack.setOnClickListener {
            activity?.onBackPressed()
        }

        manualTargetBinding.buttonManualTargetActionDelete.setOnClickListener {
            showDeleteDialog()
        }

        manualTargetBinding.buttonManualTargetActionEdit.setOnClickListener {
            // The !! requires the target to have been loaded before the button is tapped; the
            // false is passed as the second argument of openManualTargetEdit.
            openManualTargetEdit(manualTargetViewModel.target.value!!,false)
        }

        // This disabled reason is computed once, when the view is created, and every later target
        // emission reuses it. The button-state observer in bindViewModel instead recomputes it
        // each time.
        val currentInstrument = manualTargetViewModel.currentInstrument
            ?.let { with(StellinaStatusExtension) { it.getStartObservationDisabledReason() } }


        manualTargetViewModel.target.observe(viewLifecycleOwner) {
            setTargetData(it!!, currentInstrument)
        }
        // The observer is attached before the load is requested, so the loaded target reaches
        // setTargetData.
        manualTargetViewModel.getTargetInfo(manualTargetId)

        manualTargetBinding.buttonManualTargetObserve.setOnClickListener {
            startObservation()
        }
    }

    private fun initViews() {

        if (!withEdit) {
            // Without edit rights the whole action row, holding both edit and delete, is taken out
            // of the layout.
            manualTargetBinding.layoutManualTargetAction.remove()
        }

        manualTargetBinding.buttonObjectCardMosaic.setOnClickListener {
            openMosaicFieldFragment(
                manualObjectId = manualTargetId
            )
        }
    }

    private fun bindViewModel() {
        bindBasicsViewModel(manualTargetViewModel)
        // Every emission of this navigation stream opens the observation screen, whatever its
        // value.
        manualTargetViewModel.observationNavigationFlow.observe(viewLifecycleOwner) {
            openObservationFragment()
        }

        with(manualTargetViewModel.buttonModule.buttonViewState) {
            observe(viewLifecycleOwner) { status ->
                manualTargetBinding.buttonManualTargetObserve.apply {
                    // Both the label and the enabled flag come from the same emitted state, so
                    // they always change together.
                    setText(status.status.btnTextRes)
                    isEnabled = status.isEnabled
                }

                manualTargetBinding.buttonObjectCardMosaic.apply {
                    // This runs on every button state emission and hides the mosaic button for
                    // stars and when observation is disabled, matching setTargetData.
                    val disabledReason = manualTargetViewModel.currentInstrument
                        ?.let { with(StellinaStatusExtension) { it.getStartObservationDisabledReason() } }
                    isVisible = disabledReason == null &&
                        manualTargetViewModel.target.value?.object_type != ManualTargetObjectType.star
                }
            }
        }
    }

    fun startObservation() {
        manualTargetViewModel.startObservation(this)
    }

    @SuppressLint("SetTextI18n")
    fun setTargetData(
        target: OrionManualTarget,
        disabledReason: OperationDisabledReason?
    ) {

        // The mosaic button is shown only when observation is allowed and the target is not a
        // star. For example, a galaxy with no disabled reason shows it, while a star never does.
        manualTargetBinding.buttonObjectCardMosaic.isVisible = (disabledReason == null && target.object_type != ManualTargetObjectType.star)

        manualTargetBinding.textViewManualTargetName.text = target.name

        manualTargetBinding.textViewManualTargetType.text =
            getString(R.string.manualPointing_objectType) + " : " + when (target.object_type) {
                ManualTargetObjectType.nebula -> getString(R.string.manualPointing_objectType_nebula)
                ManualTargetObjectType.cluster -> getString(R.string.manualPointing_objectType_cluster)
                ManualTargetObjectType.galaxy -> getString(R.string.manualPointing_objectType_galaxy)
                ManualTargetObjectType.star -> getString(R.string.manualPointing_objectType_star)
            }

        manualTargetBinding.textViewManualTargetAlignment.text =
            getString(R.string.manualPointing_pointingAlgorithm) + " : "
        // DEEP_SKY shows the "direct" label and BRIGHT_ZONE the "indirect" one. AUTO and
        // DEEP_SKY_THEN_BRIGHT_ZONE both show the same "auto" label.
        manualTargetBinding.textViewManualTargetAlignmentValue.text =
            when (target.pointing_algorithm) {
                StellinaPointingAlgorithm.AUTO -> {
                    getString(R.string.manualPointing_pointingAlgorithm_auto)
                }

                StellinaPointingAlgorithm.DEEP_SKY -> {
                    getString(R.string.manualPointing_pointingAlgorithm_direct)
                }

                StellinaPointingAlgorithm.BRIGHT_ZONE -> {
                    getString(R.string.manualPointing_pointingAlgorithm_indirect)
                }

                StellinaPointingAlgorithm.DEEP_SKY_THEN_BRIGHT_ZONE -> {
                    getString(R.string.manualPointing_pointingAlgorithm_auto)
                }
            }

        val tmpRa = UnitsUtils.raToHourMinSec(target.ra)
        manualTargetBinding.textViewManualTargetRightAscension.text =
            "${getString(R.string.rightAscension)} : "
        // A minus sign is added only when ra is negative; otherwise the parts are printed exactly
        // as raToHourMinSec returns them. For example, parts 5, 34 and 31 give "5h 34m 31s".
        manualTargetBinding.textViewManualTargetRightAscensionValue.text =
            if (target.ra < 0) "-" + tmpRa.hours.toString() + "h " + tmpRa.minutes.toString() + "m " + tmpRa.secondes.toString() + "s"
            else tmpRa.hours.toString() + "h " + tmpRa.minutes.toString() + "m " + tmpRa.secondes.toString() + "s"

        val tmpDe = UnitsUtils.deToDegMinSec(target.de)
        manualTargetBinding.textViewManualTargetDeclination.text =
            "${getString(R.string.declination)} : "
        // Follows the same sign rule as right ascension, but uses a degree sign for the first
        // part.
        manualTargetBinding.textViewManualTargetDeclinationValue.text =
            if (target.de < 0) "-" + tmpDe.degres.toString() + "° " + tmpDe.minutes.toString() + "m " + tmpDe.secondes.toString() + "s"
            else tmpDe.degres.toString() + "° " + tmpDe.minutes.toString() + "m " + tmpDe.secondes.toString() + "s"

        // The camera-settings rows are shown only when at least one of exposure or gain is set.
        // When both are null, this code leaves those rows as they are.
        if (target.exposure != null || target.gain != null) {
            manualTargetBinding.textViewManualTargetExpert.show()
            manualTargetBinding.textViewManualTargetExpert.text =
                "${getString(R.string.manualPointing_cameraSettings)} : "

            manualTargetBinding.textViewManualTargetExpertValue.show()
            // Exposure is stored in microseconds and is truncated to whole seconds. A missing
            // exposure counts as 10_000_000 µs, which is 10 s, and 2_500_000 µs shows as 2.
            val exposureSeconds =
                TimeUnit.MICROSECONDS.toSeconds((target.exposure ?: 10_000_000).toLong())
            manualTargetBinding.textViewManualTargetExpertValue.text =
                getString(
                    R.string.manualPointing_compactCameraSettings,
                    exposureSeconds.toString(),
                    (target.gain?.div(10) ?: 20).toString()
                )
        }
    }

    fun showDeleteDialog() {
        AlertDialog.Builder(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Dialog_Alert
        )
            .setTitle(R.string.delete)
            .setMessage(R.string.manualPointing_deleteTargetConfirmation)
            .setPositiveButton(R.string.yes) { _, _ ->
                manualTargetViewModel.deleteManualTarget(manualTargetViewModel.target.value!!)
                navigateUp()
            }
            .setNegativeButton(R.string.no, null)
            .create()
            .show()
    }

    companion object {

        private const val MANUAL_TARGET_ID = "manualTargetId"
        private const val WITH_EDIT = "withEdit"

        /**
         * Builds the arguments that onViewCreated reads, using the same two keys, so a caller must
         * supply both the id and the edit flag.
         */
        fun inBundle(manualTargetId: String, withEdit: Boolean): Bundle {
            return Bundle().also { bundle ->
                bundle.putString(MANUAL_TARGET_ID, manualTargetId)
                bundle.putBoolean(WITH_EDIT, withEdit)
            }
        }
    }
}
