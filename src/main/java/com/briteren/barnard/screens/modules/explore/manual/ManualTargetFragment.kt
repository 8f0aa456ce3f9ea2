/*
 * Shows the user's manual targets in a vertical list and turns taps on it into navigation.
 * onCreateView inflates the view binding, then onViewCreated connects a LinearLayoutManager and
 * the adapter to the RecyclerView and observes the view model's LiveData. Each list it emits
 * replaces the adapter's items. The adapter reports clicks back through this fragment's
 * ClickListener methods: the two add actions navigate by destination key, and an item tap opens
 * that target's info by id.
 */
package com.briteren.barnard.screens.modules.explore.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.databinding.FragmentManualTargetBinding
import com.briteren.barnard.screens.modules.explore.manual.recycler.ManualTargetAdapter
import com.briteren.barnard.screens.modules.explore.manual.recycler.ManualTargetDataModel
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManualTargetFragment : AbsNavigationFragment(), ManualTargetAdapter.ClickListener {

    /**
     * Set in onCreateView and read in onViewCreated, so it is only usable once the view has been
     * inflated.
     */
    private lateinit var manualTargetBinding: FragmentManualTargetBinding

    val manualTargetViewModel: ManualTargetViewModel by viewModels()

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: ManualTargetAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        manualTargetBinding = FragmentManualTargetBinding.inflate(inflater, container, false)
        return manualTargetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewAdapter = ManualTargetAdapter(this)
        viewManager = LinearLayoutManager(requireContext())

        manualTargetBinding.recycleViewManualTarget.apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }

        // The observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed
        // and resume with the new view's adapter after recreation.
        manualTargetViewModel.manualTargets.observe(viewLifecycleOwner) { list ->
            viewAdapter.items = list
        }
    }

    override fun onAddFromCoordinatesClicked() {
        navigate(FragmentDestinationKey.manualTargetEditFragment)
    }

    override fun onAddFromCatalogClicked() {
        navigate(FragmentDestinationKey.catalogSearchFragment)
    }

    /**
     * Only the item's id is passed on.
     */
    override fun onItemClick(item: ManualTargetDataModel) {
        openManualTargetInfo(item.id)
    }
}
