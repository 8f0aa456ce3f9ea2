/*
 * Drives the screen where a user edits a planned observing night: a graph of planned objects
 * against a sun timeline, next to a searchable, sortable list of candidate targets. onViewCreated
 * reads the "planData" argument, wires the views, attaches the view model observers, sets up
 * debounced graph redraws and only then asks the view model to initialize the page. Search text,
 * the sort toggle, the filter sheet and the timeline selection all write into viewModel.filterData
 * and re-run updateFilter with the current search text. Graph callbacks edit the selected plan or
 * trigger a save, and bottom-sheet dialogs are told apart by tag in onClick.
 */
package com.briteren.barnard.screens.modules.planmynight.graphplan

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.databinding.FragmentPlanMyNightGraphBinding
import com.briteren.barnard.screens.modules.planmynight.date.PlanMyNightDateViewModel
import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightEditionData
import com.briteren.barnard.screens.modules.planmynight.filter.FilterBottomSheetFragment
import com.briteren.barnard.screens.modules.planmynight.filter.FilterData
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightAdapter
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.ui.graph.advancedobservation.TargetFraming
import com.briteren.barnard.ui.graph.lifeobject.PlannedGraphView
import com.briteren.barnard.ui.graph.timeline.VerticalTimeLineView
import com.briteren.barnard.utils.observe
import com.briteren.barnard.utils.views.hideSoftKeyboard
import com.briteren.barnard.utils.views.showSoftKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlanMyNightGraphFragment : Hilt_PlanMyNightGraphFragment(),
    PlanMyNightAdapter.ClickListener,
    FilterBottomSheetFragment.OnUpdateListener,
    PlannedGraphView.PlannedGraphClickListener {

    /**
     * Casts the base class's _binding, so it can only be read after onCreateView has assigned it.
     */
    val binding: FragmentPlanMyNightGraphBinding
        get() = _binding as FragmentPlanMyNightGraphBinding

    val viewModel: PlanMyNightViewModel by viewModels()

    /**
     * Guards initSavedPlan so it runs only on the first Success view state; it is set to true even
     * when planData has no planId.
     */
    private var planInit = false
    /**
     * Assigned in onViewCreated before initViews runs; initViews reads linkedInstrument from it,
     * so that order must hold.
     */
    private lateinit var planData: PlanMyNightEditionData
    private val planMyNightAdapter = PlanMyNightAdapter(this)

    /**
     * Every assignment runs the matching show or hide routine, even when the value is unchanged.
     */
    var isInSearchMode = false
        set(value) {
            field = value
            if (value) showSearchMode() else hideSearchMode()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentPlanMyNightGraphBinding.inflate(inflater, container, false).also {
            _binding = it
            setupZAxisAnimation()
        }.root

    private fun initViews() {
        binding.planMyNightGraph.listener = this
        binding.planMyNightGraph.linkedInstrument = planData.linkedInstrument
        with(binding.planMyNightRecycler) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = planMyNightAdapter
        }
        with(binding.planMyNightFilterButton) {
            setOnClickListener {
                // The sheet starts from the current filterData, so reopening it shows the filters
                // already applied.
                FilterBottomSheetFragment.create(viewModel.filterData).show(childFragmentManager, null)
            }
        }
        binding.planMyNightSearch.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) view.hideSoftKeyboard(requireActivity())
        }
        binding.planMyNightSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Re-filters on every keystroke with the full text and scrolls the list back to the
            // top, so the new first matches are in view.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.updateFilter(s.toString())
                binding.planMyNightRecycler.smoothScrollToPosition(0)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.planMyNightSearchButton.setOnClickListener {
            isInSearchMode = !isInSearchMode
        }
        binding.planMyNightFilterSearchHide.setOnClickListener {
            isInSearchMode = false
        }
        binding.planMyNightSortButton.setOnClickListener {
            // Toggles between GRADE and DURATION, and any other current value switches to GRADE.
            // It then re-applies the filter with the current search text and relabels the button.
            if (viewModel.filterData.sortBy == FilterData.SortBy.GRADE) {
                viewModel.filterData.sortBy = FilterData.SortBy.DURATION
            } else {
                viewModel.filterData.sortBy = FilterData.SortBy.GRADE
            }
            viewModel.updateFilter(binding.planMyNightSearch.text.toString())
            binding.planMyNightSortButton.setText(viewModel.filterData.sortBy.display)
        }

        binding.planMyNightVerticalSunTimeline.listener = (object : VerticalTimeLineView.ItemSelectedListener {
            override fun onItemSelected(timestamp: Long) {
                // The selected timeline instant becomes part of the filter, so the list is
                // recomputed for that time.
                viewModel.filterData.selectedTimestamp = timestamp
                viewModel.updateFilter(binding.planMyNightSearch.text.toString())
            }
        })
        // Receives the mosaic framing result. Framing and the resumable flag are copied into the
        // selected plan when there is one, while the graph is updated either way.
        setFragmentResultListener("MOSAIC_RESULT_KEY") { key, bundle ->
            val result = bundle.getSerializable("MOSAIC_FRAMING_RESULT") as TargetFraming
            val saveAsResumable = bundle.getBoolean("MOSAIC_RESUMABLE_RESULT")
            viewModel.selectedPlan.value?.let {
                it.framing = result
                it.isResumable = saveAsResumable
            }
            binding.planMyNightGraph.updateFramingInformation(result, saveAsResumable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "planData" argument is required; if it is missing, the cast fails. initializePage
        // runs last, after every observer is attached.
        planData = (arguments?.get("planData") as PlanMyNightEditionData)
        initViews()
        bindViewModel()
        initGraphManagement()
        viewModel.initializePage(planData)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached from the
        // RecyclerView being destroyed.
        binding.planMyNightRecycler.adapter = null
        super.onDestroyView()
    }

    /**
     * Always consumes the back press and asks for confirmation. Leaving or saving is decided later
     * in onClick under DRAWER_QUIT_TAG.
     */
    override fun manageOnBackPressed(): Boolean {
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setTitle(getString(R.string.planEdition_hasChangesAlert_title))
            .setMessage(getString(R.string.planEdition_hasChangesAlert_message))
            .setPositiveButton(getString(R.string.save))
            .setNegativeButton(getString(R.string.planEdition_hasChangesAlert_closeAnyway))
            .create()
            .show(childFragmentManager, DRAWER_QUIT_TAG)
        return true
    }

    private fun bindViewModel() {

        viewModel.isUiLocked.observe(viewLifecycleOwner) {
            binding.lockUiView.isVisible = it
        }

        // Each emission refreshes the stored captures on the graph. A Success state feeds the same
        // four sun bounds to both the timeline and the graph, restores the selected timestamp and
        // sets the header. Any other state shows a generic error.
        viewModel.uiViewState.observe(viewLifecycleOwner) { viewState ->
            binding.planMyNightGraph.storedCaptures = viewModel.resumableObservations
            if (viewState is PlanMyNightViewModel.GraphViewState.Success) {
                binding.planMyNightVerticalSunTimeline.setupTimeline(
                    viewState.startOfTimelineTerminator, viewState.endOfTimelineTerminator, viewState.sunsetPosition, viewState.sunrisePosition
                )
                binding.planMyNightGraph.setSunLifeTime(
                    viewState.startOfTimelineTerminator, viewState.endOfTimelineTerminator, viewState.sunsetPosition, viewState.sunrisePosition
                )
                binding.planMyNightVerticalSunTimeline.setItemSelected(viewModel.filterData.selectedTimestamp)
                binding.planMyNightGraph.setupHeader(
                    planData.planName!!,
                    (planData.selectedDate as PlanMyNightDateViewModel.SelectedDateModel).selectedDate
                )
                if (!planInit) {
                    planData.planId?.let {
                        viewModel.initSavedPlan(
                            it,
                            (planData.selectedDate as PlanMyNightDateViewModel.SelectedDateModel).selectedDate
                        )
                    }
                }
                planInit = true
            } else displayError(R.string.AndroidErrors_unknownErrorSubtitle)
        }

        viewModel.listViewState.observe(viewLifecycleOwner) { viewData ->
            planMyNightAdapter.items = viewData
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading is BaseViewModel.LoadingViewState.Show) showProgressDialog()
            else hideProgressDialog()
        }

        // The saved plan id travels in the dialog's arguments as a string and is read back in
        // onClick under DRAWER_SUCCESS_TAG.
        viewModel.saveViewState.observe(viewLifecycleOwner) { id ->
            RoundedBottomSheetDialogFragment.Builder()
                .setIcon(R.drawable.ic_success)
                .setTitle(getString(R.string.onboarding_companion_success))
                .setMessage(getString(R.string.planEdition_changesSaved))
                .setPositiveButton(getString(R.string.ok))
                .create().apply {
                    arguments?.putString(DRAWER_SUCCESS_TAG_ID_KEY, id.toString())
                }
                .show(childFragmentManager, DRAWER_SUCCESS_TAG)
        }
    }

    fun initGraphManagement() {
        // The closure shares this job between both observers below, so a change from either source
        // cancels the redraw still pending from the other.
        var updateJob: Job?= null
        // Debounces graph refreshes: each new change cancels the pending one
        val actRefresh = {
            updateJob?.cancel()
            updateJob = CoroutineScope(Dispatchers.Main).launch {
                // Coalesces bursts of changes. For example, if plannedObjects and selectedPlan
                // emit 10 ms apart, the first job is cancelled and a single redraw runs about 60
                // ms after the first change.
                delay(50L)
                // Reads the current values when the job fires, not the values that were emitted;
                // plannedObjects must be non-null by then.
                binding.planMyNightGraph.notifyUpdate(viewModel.plannedObjects.value!!, viewModel.selectedPlan.value)
            }
        }
        viewModel.plannedObjects.observe(viewLifecycleOwner) {
            actRefresh()
        }
        viewModel.selectedPlan.observe(viewLifecycleOwner) {
            actRefresh()
        }
    }

    fun showSearchMode() {
        binding.planMyNightFilterGroup.isGone = true
        binding.planMyNightSearchGroup.isVisible = true
        // In search mode the filter background is stretched to the container's end, covering the
        // space the hidden filter group used.
        ConstraintSet().apply {
            clone(binding.planMyNightFilterContainer)
            connect(R.id.plan_my_night_filter_background, ConstraintSet.END, R.id.plan_my_night_filter_container, ConstraintSet.END, 0)
            applyTo(binding.planMyNightFilterContainer)
        }
        binding.planMyNightSearch.showSoftKeyboard(requireActivity())
    }

    fun hideSearchMode() {
        binding.planMyNightFilterGroup.isVisible = true
        binding.planMyNightSearchGroup.isGone = true
        // Clearing the text fires the TextWatcher, which re-filters with an empty query and
        // scrolls to the top.
        binding.planMyNightSearch.text.clear()
        ConstraintSet().apply {
            clone(binding.planMyNightFilterContainer)
            // Re-anchors the background's end to the sort button, undoing the stretch made by
            // showSearchMode.
            connect(R.id.plan_my_night_filter_background, ConstraintSet.END, R.id.plan_my_night_sort_button, ConstraintSet.END, 0)
            applyTo(binding.planMyNightFilterContainer)
        }
        binding.planMyNightSearch.hideSoftKeyboard(requireActivity())
    }

    override fun onItemClick(item: PlanMyNightDataModel) {
        viewModel.onItemClicked(item, binding.planMyNightSearch.text.toString())
    }

    /**
     * Replaces the whole filter object, pushes its altitude bounds to the graph and re-filters
     * with the current search text.
     */
    override fun onUpdate(filterData: FilterData) {
        viewModel.filterData = filterData
        binding.planMyNightGraph.maxDegrees = filterData.maxAltitude
        binding.planMyNightGraph.minDegrees = filterData.minAltitude
        viewModel.updateFilter(binding.planMyNightSearch.text.toString())
    }

    /**
     * Routes button presses by dialog tag. After a save succeeds, it navigates away and opens the
     * details for the saved id, or for "" when none was stored. In the quit dialog, only the
     * positive button saves; any other button leaves without saving.
     */
    override fun onClick(dialog: BottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when (dialog.tag) {
            DRAWER_SUCCESS_TAG -> {
                navigateToPlannedNight()
                openPlanMyNightDetails(dialog.requireArguments().getString(DRAWER_SUCCESS_TAG_ID_KEY) ?: "")
            }

            DRAWER_QUIT_TAG -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.savePlannedNight(planData.planId, planData.planName!!, planData.linkedInstrument, planData.filter)
                } else navigateToPlannedNight()
            }
        }
    }

    override fun onSaveButtonClick() {
        viewModel.savePlannedNight(planData.planId, planData.planName!!, planData.linkedInstrument, planData.filter)
    }

    /**
     * Does nothing when no plan is selected. Catalog objects open their card, and manual targets
     * open their info by id.
     */
    override fun openSelectedObjectFiche() {
        viewModel.selectedPlan.value?.let {
            when (val model = it.model) {
                is PlanMyNightDataModel.AnyTargetObject.CatalogObject -> openObjetCardFragment((it.model as PlanMyNightDataModel.AnyTargetObject.CatalogObject).catalogObject)
                is PlanMyNightDataModel.AnyTargetObject.ManualTarget -> openManualTargetInfo((it.model as PlanMyNightDataModel.AnyTargetObject.ManualTarget).manualTarget.id.toString(), false)
                // A stored capture has no card of its own.
                is PlanMyNightDataModel.AnyTargetObject.StoredCapture -> Unit
            }
        }
    }

    /**
     * Writes the new bounds into the selected plan object; nothing happens when no plan is
     * selected.
     */
    override fun onTimelineUpdated(start: Long, end: Long) {
        viewModel.selectedPlan.value?.startTimestamp = start
        viewModel.selectedPlan.value?.endTimestamp = end
    }

    override fun onObservationModeClick(instrument: String) {
        // Requires a selected plan; the !! throws if none is set.
        openMosaicAdvancedPMN(viewModel.selectedPlan.value!!, instrument, viewModel.getNbAddedMultiNights())
    }

    override fun saveTimelineEdition(start: Long, end: Long) {
        viewModel.savePlannedEdition(start, end)
    }

    override fun onClickRemove() {
        viewModel.removePlannedObject()
    }

    override fun onClickEditPlan(item: PlanMyNightDataModel?) {
        viewModel.setSelectedPlan(item)
    }

    override fun onBackButtonClick() {
        activity?.onBackPressed()
    }

    companion object {
        /**
         * These tags identify which dialog reported a click in onClick.
         */
        private const val DRAWER_QUIT_TAG = "DRAWER_QUIT_TAG"
        private const val DRAWER_SUCCESS_TAG = "DRAWER_SUCCESS_TAG"
        private const val DRAWER_SUCCESS_TAG_ID_KEY = "DRAWER_SUCCESS_TAG_ID_KEY"
    }
}
