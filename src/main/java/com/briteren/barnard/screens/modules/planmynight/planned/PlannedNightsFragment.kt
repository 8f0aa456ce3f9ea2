/*
 * Shows the user's planned nights in a list, plus a status card for the plan running on the
 * connected instrument. Each onResume clears the loaded flag and asks the view model to reload.
 * The instrument observer then fills the card only on the first Connected state after that resume.
 * List callbacks either start a new plan with empty edition data or open an existing plan by id.
 * The progress dialog follows the view model's loading state.
 */
package com.briteren.barnard.screens.modules.planmynight.planned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.recycler.VerticalItemDecoration
import com.briteren.barnard.databinding.FragmentPlannedNightBinding
import com.briteren.barnard.screens.main.AbsAccueilFragment
import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightEditionData
import com.briteren.barnard.screens.modules.planmynight.planned.recycler.PlannedNightAdapter
import com.briteren.barnard.screens.modules.planmynight.planned.recycler.PlannedNightDataModel
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.toolbar.ToolbarType
import com.briteren.barnard.utils.resources.getString
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlannedNightsFragment : AbsAccueilFragment(), PlannedNightAdapter.ClickListener {

    /**
     * This flag is true once the status card has been filled since the last onResume. Later
     * Connected states are ignored until the fragment resumes again.
     */
    private var loaded = false
    /**
     * The adapter belongs to the fragment and outlives each view, so it is detached in
     * onDestroyView.
     */
    private val plannedNightAdapter = PlannedNightAdapter(this)
    val viewModel: PlannedNightViewModel by viewModels()

    /**
     * This is only valid between onCreateView and the end of onDestroyView, while _binding holds
     * this layout's binding.
     */
    val binding: FragmentPlannedNightBinding get() = _binding as FragmentPlannedNightBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlannedNightBinding.inflate(inflater, container, false)
        bindBasicsViewModel(viewModel)
        setupZAxisAnimation()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so the Connected state from the new load updates
        // the card.
        loaded = false
        viewModel.initializePage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindViewModel()
    }

    override fun onDestroyView() {
        // The adapter is held by the fragment, so it is cleared before the view goes away to drop
        // its link to the old RecyclerView.
        binding.plannedNightRecycler.adapter = null
        super.onDestroyView()
    }

    private fun initViews() {
        viewModel.getStatus()

        // build may return null, in which case the info button (which opens the tutorial) is not
        // added.
        binding.plannedNightToolbar
            .build(requireActivity(), getString(R.string.planTab_title), ToolbarType.RIGHT_BUTTON)
            ?.setRightIcon(icon = R.drawable.ic_info) { navigate(FragmentDestinationKey.planMyNightTutorial) }

        binding.plannedNightRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = plannedNightAdapter
            addItemDecoration(VerticalItemDecoration(requireContext(), R.dimen.margin_7))
        }

        binding.plannedNightObservation.setOnClickListener {
            openPlanMyNightStatus()
        }
    }

    private var currentPlanName = ""

    private fun bindViewModel() {

        // Any state other than Success shows the generic error and leaves the current list
        // unchanged.
        viewModel.uiViewState.observe(viewLifecycleOwner) {
            when (it) {
                is PlannedNightViewModel.PlannedNightViewState.Success -> plannedNightAdapter.items = it.plannedList
                else -> displayError(R.string.AndroidErrors_unknownErrorSubtitle)
            }
        }

        // A non-Connected state hides the card but keeps the loaded flag, so a later Connected
        // state is ignored until the next resume.
        viewModel.instrumentStateViewState.observe(viewLifecycleOwner) {
            when (it) {
                is PlannedNightViewModel.InstrumentViewState.Connected -> {
                    if (!loaded) {
                        loaded = true
                        currentPlanName = it.name
                        setupStatusWidget(it)
                    }
                }
                else -> binding.plannedNightObservation.visibility = View.GONE
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            when (it) {
                is BaseViewModel.LoadingViewState.Show -> showProgressDialog()
                else -> hideProgressDialog()
            }
        }
    }

    /**
     * The card has two modes. A stopped plan shows the image and a finished title. A running plan
     * shows a loader, a progress title and a state line. The image is set INVISIBLE rather than
     * GONE, so it keeps its space in the layout.
     */
    fun setupStatusWidget(status: PlannedNightViewModel.InstrumentViewState.Connected) {
        binding.plannedNightObservation.visibility = View.VISIBLE
        if (status.isStopped) {
            binding.plannedNightObservationImage.visibility = View.VISIBLE
            binding.plannedNightObservationLoader.visibility = View.GONE
            binding.plannedNightObservationState.visibility = View.GONE
            binding.plannedNightObservationStateTime.visibility = View.GONE
            binding.plannedNightObservationStateTitle.setText(R.string.plan_didRun)
        } else {
            binding.plannedNightObservationImage.visibility = View.INVISIBLE
            binding.plannedNightObservationLoader.visibility = View.VISIBLE
            binding.plannedNightObservationState.visibility = View.VISIBLE

            // title
            var title = "${getString(R.string.plan_running)} ${status.step}/${status.maxStep}"
            // At most one suffix is added, and another user's plan takes priority over a version
            // difference. For example, step 2 of 5 on another user's plan gives the running text,
            // then "2/5 - ", then the not-user text.
            if (status.isOtherUserPlan) {
                title += " - ${getString(R.string.plan_notUserPlan)}"
            } else if (status.differentPlanVersion) {
                title += " - ${getString(R.string.plan_differentVersion)}"
            }
            binding.plannedNightObservationStateTitle.text = title

            // date
            if (status.state == StellinaPlanOperation.StellinaPlanOperationState.WAITING_UNTIL_START) {
                // The start date is shown only while the plan waits to start; every other state
                // hides it.
                binding.plannedNightObservationStateTime.visibility = View.VISIBLE
                binding.plannedNightObservationStateTime.text = status.date
            } else {
                binding.plannedNightObservationStateTime.visibility = View.GONE
            }

            // state
            status.state?.let {
                // When the state is null, the state line keeps its previous text.
                binding.plannedNightObservationState.setText(it.getString(requireContext()))
            }

        }
    }

    override fun onAddClicked() {
        // New plans start from empty edition data at the observatory step, where the observatory
        // id is filled in.
        openPlanMyNightObservatory(PlanMyNightEditionData())
    }

    override fun onItemClick(item: PlannedNightDataModel) {
        openPlanMyNightDetails(item.id)
    }
}
