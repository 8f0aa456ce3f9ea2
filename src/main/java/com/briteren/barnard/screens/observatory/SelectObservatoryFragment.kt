/*
 * Shows a vertical list of observatories and passes a tap on one to the view model. On view
 * creation it inflates the binding, sets up the toolbar and recycler, subscribes to the view
 * model's loading and UI state, then asks the view model to load observatories using an optional
 * "observatoryId" argument. Loading state toggles a progress dialog. A Success state replaces the
 * adapter's items, and any other state shows a generic error.
 */
package com.briteren.barnard.screens.observatory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.recycler.VerticalItemDecoration
import com.briteren.barnard.databinding.FragmentSelectObservatoryBinding
import com.briteren.barnard.screens.observatory.recycler.SelectObservatoryAdapter
import com.briteren.barnard.screens.observatory.recycler.SelectObservatoryDataModel
import com.briteren.barnard.ui.toolbar.ToolbarType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class SelectObservatoryFragment : Hilt_SelectObservatoryFragment() {
    val viewModel: SelectObservatoryViewModel by viewModels()

    /**
     * Casts the base class's _binding, so reading this fails unless onCreateView has already
     * stored a binding of this type.
     */
    val binding: FragmentSelectObservatoryBinding
        get() = _binding as FragmentSelectObservatoryBinding

    private val adapterListener = object : SelectObservatoryAdapter.ClickListener {
        override fun onAddClicked() {
        }

        override fun onItemClick(item: SelectObservatoryDataModel) {
            viewModel.selectObservatory(item.id)
        }
    }

    /**
     * Created once per fragment instance, so it outlives each view and is reattached whenever a
     * new view is built.
     */
    private val observatoryAdapter = SelectObservatoryAdapter(adapterListener)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSelectObservatoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindViewModel()

        // Observers are bound before this call so that states emitted by the load reach them; the
        // id is null when there are no arguments or no such key.
        viewModel.getObservatories(arguments?.getString("observatoryId"))
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so clearing it here drops the link between the
        // adapter and the destroyed RecyclerView.
        binding.selectObservatoryRecycler.adapter = null
        super.onDestroyView()
    }

    private fun initViews() {
        binding.selectObservatoryToolbar.build(requireActivity(), getString(R.string.planTab_title), ToolbarType.BACK)

        binding.selectObservatoryRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = observatoryAdapter
            addItemDecoration(
                VerticalItemDecoration(
                    requireContext(),
                    R.dimen.margin_7
                )
            )
        }
    }

    private fun bindViewModel() {
        // Only the Show state displays the dialog; every other loading state hides it.
        viewModel.isLoading.observe(viewLifecycleOwner) { loadingViewState ->
            when (loadingViewState) {
                is BaseViewModel.LoadingViewState.Show -> showProgressDialog()
                else -> hideProgressDialog()
            }
        }

        viewModel.uiViewState.observe(viewLifecycleOwner) { uiViewState ->
            when (uiViewState) {
                is SelectObservatoryViewModel.ObservatoriesViewState.Success -> observatoryAdapter.items = uiViewState.observatories
                else -> displayError(R.string.AndroidErrors_unknownErrorSubtitle)
            }
        }
    }

    companion object
}
