package com.briteren.barnard.screens.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentAccueilBinding
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.AccueilNavViewModel
import com.briteren.instruments.sdk.models.status.StellinaStatus

/**
 * The home screen: a pager of the four main pages (space center, explore, planned nights, profile)
 * above the bar of their tabs. The page to show comes in the arguments ([inBundle]) or from a page
 * that asks the shared [AccueilNavViewModel] to go to another.
 */
class AccueilFragment : AbsNavigationFragment() {

    /**
     * The pages in pager order; each builds its fragment with its factory.
     */
    enum class AccueilPage(val factory: () -> AbsAccueilFragment, @IdRes val tabId: Int) {
        spaceCenter(AccueilPageSpaceCenterFactory(), R.id.navigation_space_center),
        explore(AccueilPageExplorerFactory(), R.id.navigation_explore),
        plannedNight(AccueilPagePlannedNightsFactory(), R.id.navigation_planned_nights),
        profile(AccueilPageProfileFactory(), R.id.navigation_profile)
    }

    companion object {
        private const val PAGE_KEY = "accueil_page"

        fun inBundle(page: AccueilPage): Bundle = Bundle().apply { putString(PAGE_KEY, page.name) }
    }

    private val accueilViewModel: AccueilNavViewModel by activityViewModels()

    private var _binding: FragmentAccueilBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccueilBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.accueilViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = AccueilPage.entries.size
            override fun createFragment(position: Int): Fragment = AccueilPage.entries[position].factory()
        }
        // Pages change through the tabs only, so a swipe on a page's own content stays there.
        binding.accueilViewPager.isUserInputEnabled = false
        binding.accueilViewPager.registerOnPageChangeCallback(AccueilPageChangeCallback())
        binding.accueilTab.setOnItemSelectedListener { item ->
            // The bar selects the item itself once this returns true: only the pager follows here.
            AccueilPage.entries.firstOrNull { it.tabId == item.itemId }?.let { binding.accueilViewPager.setCurrentItem(it.ordinal, false) }
            true
        }

        accueilViewModel.accueilIntent.observe(viewLifecycleOwner, AccueilObserverAdapter { page: AccueilPage -> showPage(page) })
        showRequestedPage()
    }

    /**
     * Also called by MainActivity when the home screen comes back to the top of the stack, maybe with
     * new arguments.
     */
    override fun onResume() {
        super.onResume()
        if (_binding != null) showRequestedPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * MainActivity hands the instrument's news to the fragment on top, this one: they go on to the pages that are shown.
     */
    override fun connectedDidChange(connected: Boolean) = pages().forEach { it.connectedDidChange(connected) }

    override fun connectedAsMasterDidChange(connectedAsMaster: Boolean) = pages().forEach { it.connectedAsMasterDidChange(connectedAsMaster) }

    override fun statusDidChange(status: StellinaStatus?) = pages().forEach { it.statusDidChange(status) }

    private fun pages() = if (isAdded) childFragmentManager.fragments.filterIsInstance<AbsNavigationFragment>().filter { it.view != null } else emptyList()

    /**
     * Shows the page that the arguments ask for, once: the key is consumed, so coming back from a
     * sub-screen keeps the page the user was on.
     */
    private fun showRequestedPage() {
        val page = arguments?.getString(PAGE_KEY)?.let { AccueilPage.valueOf(it) } ?: return
        arguments?.remove(PAGE_KEY)
        showPage(page)
    }

    private fun showPage(page: AccueilPage) {
        binding.accueilViewPager.setCurrentItem(page.ordinal, false)
        if (binding.accueilTab.selectedItemId != page.tabId) binding.accueilTab.selectedItemId = page.tabId
    }
}
