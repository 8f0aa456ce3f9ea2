/*
 * Shows the status of a planned night: a back-button toolbar, a vertical list of planned captures,
 * and totals of objects, failures and successes. Setup runs in one order. onCreateView inflates
 * the binding, then onViewCreated registers observers on the view model's streams, builds the
 * views and only then requests the status. Each view state refreshes the toolbar title, the list
 * and the three counters. Clicks in the list return through StatusAdapter.ClickListener and do one
 * of three things: request a catalog object and open its card, open an observation screen, or
 * start a cloud save whose result is shown as a toast or an error.
 */
package com.briteren.barnard.screens.modules.planmynight.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.data.repository.ObservationImageRepository
import com.briteren.barnard.databinding.FragmentPlanMyNightStatusBinding
import com.briteren.barnard.screens.modules.planmynight.status.recycler.PlanMyNightStatusCaptureDataModel
import com.briteren.barnard.screens.modules.planmynight.status.recycler.StatusAdapter
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel
import com.briteren.barnard.ui.toolbar.ToolbarType
import com.briteren.barnard.utils.observe
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.utils.getDeviceID
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlanMyNightStatusFragment : Hilt_PlanMyNightStatusFragment(), StatusAdapter.ClickListener {

    /**
     * The viewModels() delegate scopes the view model to this fragment, so its state survives
     * configuration changes while the fragment stays alive.
     */
    val viewModel: PlannedNightStatusViewModel by viewModels()

    /**
     * Created once per fragment instance, so the adapter outlives each view and keeps this
     * fragment as its click listener.
     */
    private val statusAdapter = StatusAdapter(this)

    /**
     * Casts the base class's _binding, so it is usable only after onCreateView assigns it; if
     * _binding is still null, the cast throws.
     */
    val binding: FragmentPlanMyNightStatusBinding
        get() = _binding as FragmentPlanMyNightStatusBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlanMyNightStatusBinding.inflate(inflater, container, false)

        setupZAxisAnimation()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel()
        initViews()

        // Observers are already registered at this point, so the loading and view states that this
        // request produces reach the views.
        viewModel.getStatus()
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so it is detached here so that it does not keep
        // the destroyed RecyclerView reachable.
        binding.planMyNightStatusRecycler.adapter = null
        super.onDestroyView()
    }

    private fun initViews() {
        // requireArguments throws if the fragment has no arguments bundle, while a missing plan
        // name falls back to an empty title; any later view state replaces the title with its own
        // name.
        binding.planMyNightStatusToolbar.build(
            requireActivity(),
            requireArguments().getString(ARG_STATUS_PLAN_NAME_KEY) ?: "",
            ToolbarType.BACK
        )

        binding.planMyNightStatusRecycler.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = statusAdapter
            addItemDecoration(StatusAdapter.VerticalItemDecoration(context, R.dimen.margin_24, R.dimen.margin_1))
        }
    }

    private fun bindViewModel() {
        super.bindBasicsViewModel(viewModel)

        viewModel.apply {
            // View State
            uiViewState.observe(viewLifecycleOwner) { viewState ->
                binding.planMyNightStatusToolbar.setPageTitle(viewState.name)
                statusAdapter.setIfChanged(viewState.plannedList)
                binding.planMyNightStatusObject.setText(viewState.totalObjects)
                binding.planMyNightStatusFail.setText(viewState.totalFails)
                binding.planMyNightStatusSuccess.setText(viewState.totalSuccess)
            }

            // Loading
            isLoading.observe(viewLifecycleOwner) { viewState ->
                when (viewState) {
                    is BaseViewModel.LoadingViewState.Show -> {
                        // Loading shows the progress dialog only for Show; every other loading
                        // state hides it.
                        showProgressDialog()
                    }
                    else -> {
                        hideProgressDialog()
                    }
                }
            }

            // Object
            catalogObjectViewState.observe(viewLifecycleOwner) { viewState ->
                openDetailObject(viewState)
            }

            // Save State
            saveState.observe(viewLifecycleOwner) { saveState ->
                when (saveState) {
                    is ObservationDisplayViewModel.SaveViewState.InProgress -> {
                        // Nothing to show while saving
                    }
                    is ObservationDisplayViewModel.SaveViewState.Success -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.observation_imageSaved),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is ObservationDisplayViewModel.SaveViewState.Error -> {
                        // A capture that was already saved gets its own short message instead of
                        // the generic error display.
                        if (saveState.throwable is ObservationImageRepository.ImageAlreadySavedError) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.observation_imageAlreadySaved),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            displayError(saveState.throwable)
                        }
                    }
                }
            }
        }
    }

    private fun openDetailObject(catalogObject: CatalogObject) {
        openObjetCardFragment(catalogObject)
    }

    override fun onObjectClick(id: String?) {
        // Items without an id are ignored and trigger no request.
        if (id != null) {
            viewModel.getCatalogObject(id)
        }
    }

    override fun onCaptureClick(observationId: String?, storeId: String?, isFinished: Boolean) {
        // Finished captures open the stored observation by its ids; unfinished ones open the
        // observation screen with no ids passed.
        if (isFinished) {
            openDisplayObservation(observationId, storeId)
        } else {
            openObservationFragment()
        }
    }

    override fun onSaveCaptureClick(planMyNightDataModel: PlanMyNightStatusCaptureDataModel) {
        // The save is tagged with this device's ID, taken from the current context.
        viewModel.saveToCloud(planMyNightDataModel, requireContext().getDeviceID())
    }

    companion object {
        /**
         * Key under which the plan name is read from the fragment arguments.
         */
        private const val ARG_STATUS_PLAN_NAME_KEY = "PLAN_NAME_KEY"
    }
}
