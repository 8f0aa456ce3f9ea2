/*
 * Shows one saved night plan in a view pager and lets the user delete it, edit it, or start it on
 * a connected instrument. The plan id comes from the fragment arguments. Observers on the view
 * model and its instrument button module drive the pager items and the start button label, and the
 * page is reloaded on every resume. Adapter callbacks and the results of the bottom-sheet dialogs
 * come together in onClick, which dispatches on the dialog tag. A deleted or started plan closes
 * the screen through back navigation.
 */
package com.briteren.barnard.screens.modules.planmynight.detail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.databinding.FragmentPlanMyNightDetailBinding
import com.briteren.barnard.screens.instrument.InstrumentPlanMyNightButtonModule
import com.briteren.barnard.screens.modules.planmynight.detail.recycler.PlanMyNightDetailAbstractDataModel
import com.briteren.barnard.screens.modules.planmynight.detail.recycler.PlanMyNightDetailAdapter
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.ui.toolbar.ToolbarType
import com.briteren.barnard.ui.utils.yesNoPopup
import com.briteren.barnard.utils.observe
import com.briteren.instruments.utils.getDeviceID
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlanMyNightDetailFragment : BaseFragment(),
    PlanMyNightDetailAdapter.ClickListener {
    val viewModel: PlanMyNightDetailViewModel by viewModels()

    /**
     * The cast only succeeds after onCreateView has assigned _binding, so reading this earlier
     * throws.
     */
    val binding: FragmentPlanMyNightDetailBinding get() = _binding as FragmentPlanMyNightDetailBinding

    /**
     * Assigned in onViewCreated. onResume and the dialog handlers read it, and the lifecycle runs
     * them only after the view exists.
     */
    private lateinit var planIdArgs: String

    /**
     * Holds the last status rendered on the start button. It skips repeated emissions, and it is
     * reset to null to force the next emission through.
     */
    private var lastButtonStatus: InstrumentPlanMyNightButtonModule.PlanButtonStatus? = null

    /**
     * Created once per fragment instance, so it outlives each view it is attached to.
     */
    private val detailAdapter = PlanMyNightDetailAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupZAxisAnimation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPlanMyNightDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the caller did not put a "plan_id" string in the arguments.
        planIdArgs = arguments?.getString("plan_id")!!

        bindViewModel()
        bindInstrumentViewModel()
        initViews()
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it here lets the destroyed pager
        // view be released.
        binding.planMyNightDetailViewPager.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the plan on every resume, including on return from the edit screen opened by
        // onModifyClicked.
        viewModel.initializePage(planIdArgs)
    }

    private fun initViews() {
        // The safe calls skip both icons if build returns null. The delete and edit icons route to
        // the confirmation sheet and the edit flow.
        binding.planMyNightDetailToolbar.build(
            this.requireActivity(), "",
            ToolbarType.BACK_AND_RIGHT_BUTTONS
        )
            ?.setRightIcon(R.drawable.ic_delete) { onDeleteClicked() }
            ?.setRightSecondIcon(R.drawable.ic_edit_pen) { onModifyClicked() }

        binding.planMyNightDetailViewPager.adapter = detailAdapter
    }

    private fun bindViewModel() {
        // Update the UI
        viewModel.uiViewState.observe(viewLifecycleOwner) {
            // Each new state replaces the pager items. It then hands plannedNight to the button
            // module, which can in turn emit a new buttonViewState.
            detailAdapter.items = it.plannedList
            viewModel.instrumentPlanButtonModule.setPlanData(viewModel.plannedNight)
        }

        viewModel.openDetailViewState.observe(viewLifecycleOwner) {
            // Catalog objects open the object card, and manual targets open the info screen by
            // their id. Any other target type is ignored.
            when (it) {
                is PlanMyNightDataModel.AnyTargetObject.CatalogObject -> it.catalogObject.also(::openObjetCardFragment)
                is PlanMyNightDataModel.AnyTargetObject.ManualTarget -> openManualTargetInfo(it.manualTarget.id.toString(),false)
                else -> {}
            }
        }

        // A started plan and a deleted plan both close the screen.
        viewModel.planStartedViewState.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }

        viewModel.deletedViewState.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            when (it) {
                is BaseViewModel.LoadingViewState.Show -> showProgressDialog()
                else -> hideProgressDialog()
            }
        }
    }

    fun bindInstrumentViewModel() {
        bindBasicsViewModel(viewModel)
        viewModel.instrumentPlanButtonModule.buttonViewState.observe(viewLifecycleOwner) {

            // Only a change of status re-renders. For example, a second START_PLAN emission that
            // differs only in isEnabled is skipped.
            if (lastButtonStatus != it.status) {

                lastButtonStatus = it.status

                // Any status not listed here falls back to the busy label.
                val textLabel = when (it.status) {
                    InstrumentPlanMyNightButtonModule.PlanButtonStatus.PLAN_IS_RUNNING -> getString(R.string.plan_running)
                    InstrumentPlanMyNightButtonModule.PlanButtonStatus.START_PLAN -> getString(R.string.plan_start)
                    InstrumentPlanMyNightButtonModule.PlanButtonStatus.REQUIRED_UPDATE -> getString(R.string.instrument_featureRequiresUpdateAlert_title)
                    InstrumentPlanMyNightButtonModule.PlanButtonStatus.SHUTTING_DOWN -> getString(R.string.instrument_shuttingDown)
                    InstrumentPlanMyNightButtonModule.PlanButtonStatus.NOT_IN_CONTROL -> getString(R.string.instrument_notInControl)
                    InstrumentPlanMyNightButtonModule.PlanButtonStatus.NOT_CONNECTED -> getString(R.string.instrument_notConnected)
                    InstrumentPlanMyNightButtonModule.PlanButtonStatus.SOLAR_FILTER_DETECTED -> getString(R.string.instrument_operationDisabled_solarFilterDetected)
                    InstrumentPlanMyNightButtonModule.PlanButtonStatus.DUST_FILTER_DETECTED -> getString(R.string.instrument_operationDisabled_dustFilterDetected)
                    InstrumentPlanMyNightButtonModule.PlanButtonStatus.WRONG_FILTER_DETECTED -> getString(R.string.instrument_operationDisabled_planInvalidFilter)
                    InstrumentPlanMyNightButtonModule.PlanButtonStatus.UNWANTED_FILTER -> getString(R.string.instrument_operationDisabled_planUnwantedFilter)
                    InstrumentPlanMyNightButtonModule.PlanButtonStatus.INVALID_INSTRUMENT -> getString(R.string.instrument_operationDisabled_planInvalidInstrument)
                    else -> getString(R.string.instrument_busy)
                }

                // The adapter reports whether it actually applied the new label and state.
                val isChanged = detailAdapter.updateInstrumentButton(textLabel, it.isEnabled, it.status)

                // Force redraw the button if necessary
                if (!isChanged) {
                    // When the adapter did not apply the update, clearing the remembered status
                    // makes the next emission retry, even if its status is the same.
                    lastButtonStatus = null
                }

            }
        }
    }

    /**
     * The tag passed to show() must match the "DRAWER_DELETE_TAG" branch in onClick, where the
     * positive button triggers deletion.
     */
    fun onDeleteClicked() {
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setTitle(getString(R.string.plan_deletePlanAlert_title))
            .setMessage(getString(R.string.plan_deletePlanAlert_message))
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .create()
            .show(childFragmentManager, "DRAWER_DELETE_TAG")
    }

    /**
     * Every start request passes through this overwrite warning first, and only its positive
     * button leads on to onStartPlan.
     */
    fun warningEraseOldPlanDrawer() {
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setTitle(getString(R.string.instrument_overwritePlanAlert_title))
            .setMessage(getString(R.string.instrument_overwritePlanAlert_message))
            .setPositiveButton(getString(R.string.instrument_overwritePlanAlert_eraseAndStart))
            .setNegativeButton(getString(R.string.cancel))
            .create()
            .show(childFragmentManager, "DRAWER_ERASE_OLD_PLAN_TAG")
    }

    override fun onClick(dialog: BottomSheetDialogFragment, which: Int) {
        // Only the positive button of a known tag acts. Negative buttons and unknown tags fall
        // through, but every result still reaches super.onClick.
        when (dialog.tag) {
            "DRAWER_ERASE_OLD_PLAN_TAG" -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    onStartPlan()
                }
            }
            "DRAWER_DELETE_TAG" -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.deletePlannedNight(planIdArgs)
                }
            }
        }
        super.onClick(dialog, which)
    }

    fun onStartPlan() {
        // When shouldUseDark is true, the user must confirm before the plan starts, and dismissing
        // the popup does nothing. Otherwise the plan starts at once, sent with this device's id.
        if (viewModel.shouldUseDark())
            yesNoPopup(
                requireContext(),
                getString(R.string.instrument_noDarkAlert_title),
                getString(R.string.instrument_noDarkAlert_message),
                getString(R.string.startObservation_observe),
                onDismiss = {}
            ) { viewModel.startPlanMyNight(requireContext().getDeviceID()) }
        else
            viewModel.startPlanMyNight(requireContext().getDeviceID())
    }

    fun onModifyClicked() {
        // If planData is null, every field except planId is null in the edit data.
        val data = PlanMyNightEditionData().apply {
            this.observatoryId = viewModel.planData?.observatoryId
            this.planId = planIdArgs
            this.planName = viewModel.planData?.name
            this.linkedInstrument = viewModel.planData?.linkedInstrument
            this.filter = viewModel.planData?.filter?.name
        }
        openPlanMyNightObservatory(data)
    }

    // Adapter Callback
    override fun onNextClicked() {
        // Scrolls smoothly to page index 1 of the pager.
        binding.planMyNightDetailViewPager.setCurrentItem(1, true)
    }

    override fun onStartPlanClicked(status: InstrumentPlanMyNightButtonModule.PlanButtonStatus) {
        warningEraseOldPlanDrawer()
    }

    /**
     * Only asks the view model for the object. The screen opens later, when openDetailViewState
     * emits the result.
     */
    override fun onObjectClicked(item: PlanMyNightDetailAbstractDataModel) {
        viewModel.getCatalogObject(item.id)
    }

    companion object
}
