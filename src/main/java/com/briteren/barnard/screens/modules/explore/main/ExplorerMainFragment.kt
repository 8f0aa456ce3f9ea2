/*
 * Hosts the explore screen: a three-page ViewPager2 tied to a tab bar, plus an app bar that opens
 * search. onViewCreated creates a fragment-scoped ExploreViewModel, wires the search click,
 * installs ExploreAdapter and attaches a TabLayoutMediator that names each tab by its position.
 * The nested ExploreAdapter maps the same positions to the catalog, favorites and manual target
 * pages, so the tab titles and the page order must stay in step. onResume requests recommended
 * objects and starts the view model listening each time the screen returns to the foreground.
 */
package com.briteren.barnard.screens.modules.explore.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentExploreBinding
import com.briteren.barnard.screens.modules.explore.ExploreViewModel
import com.briteren.barnard.screens.modules.explore.catalog.CatalogFragment
import com.briteren.barnard.screens.modules.explore.favoris.FavorisFragment
import com.briteren.barnard.screens.modules.explore.manual.ManualTargetFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExplorerMainFragment : Hilt_ExplorerMainFragment() {

    lateinit var binding: FragmentExploreBinding
    lateinit var viewModel: ExploreViewModel

    lateinit var exploreAdapter: ExploreAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExploreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes this view model to this fragment, apart from the
        // instances that the child pages obtain with themselves as owner.
        viewModel = ViewModelProvider(this)[ExploreViewModel::class.java]

        // Setting search button
        binding.appbarExplore.setOnClickListener{
            navigate(fragmentDestinationKey = FragmentDestinationKey.searchFragment)
        }

        // Setting ViewPager
        exploreAdapter = ExploreAdapter(this)

        // With swiping turned off, pages change only when a tab is tapped.
        binding.viewPagerExplorer.isUserInputEnabled = false
        binding.viewPagerExplorer.adapter = exploreAdapter

        TabLayoutMediator(binding.tabExplorer, binding.viewPagerExplorer){ tab, position ->
            tab.text = when(position){
                0 -> getString(R.string.explore_exploreTab)
                1 -> getString(R.string.explore_favoritesTab)
                2 -> getString(R.string.explore_manualTab)
                else -> getString(R.string.explore_exploreTab)
            }
        }.attach()
    }

    override fun onResume() {
        super.onResume()

        viewModel.getRecommendedObjects()
        viewModel.startListening()
    }

    class ExploreAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        /**
         * This count must equal the number of title and page cases; raising it to 4 without adding
         * cases would show an extra catalog page under the explore title.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            return when(position){
                0 -> CatalogFragment()
                1 -> FavorisFragment()
                2 -> ManualTargetFragment()
                else -> CatalogFragment()
            }
        }

    }
}
