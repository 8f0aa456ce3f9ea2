/*
 * Hosts a two-page shop screen. A ViewPager2 holds one ShopFragment for each model in
 * shopInstrumentList, and a TabLayoutMediator titles each tab with that model's name, first letter
 * capitalised. Swiping is disabled, so pages change only through the tabs. After the mediator is
 * attached, the tab matching the "instrumentModel" argument is selected, or the first tab if none
 * matches.
 */
package com.briteren.barnard.screens.modules.shop.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentMainShopBinding
import com.briteren.barnard.screens.modules.shop.page.ShopFragment
import com.briteren.barnard.ui.toolbar.ToolbarType
import com.briteren.instruments.sdk.models.status.InstrumentModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainShopFragment : Hilt_MainShopFragment() {
    val shopInstrumentList =
        listOf(InstrumentModel.vespera, InstrumentModel.stellina)

    val binding: FragmentMainShopBinding
        get() = _binding as FragmentMainShopBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainShopBinding.inflate(inflater, container, false)
        setupZAxisAnimation()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        binding.mainShopToolbar.build(
            requireActivity(),
            getString(R.string.spaceCenter_shop),
            ToolbarType.BACK
        )

        setupShopViewPager()
    }

    private fun setupShopViewPager() {
        val adapter = ShopAdapter(this)
        binding.mainShopViewPager.isUserInputEnabled = false
        binding.mainShopViewPager.adapter = adapter

        TabLayoutMediator(binding.mainShopTabLayout, binding.mainShopViewPager) { tab, position ->
            tab.text = (shopInstrumentList.getOrNull(position)?.name ?: "stellina")
                .replaceFirstChar { it.uppercase() }
        }.attach()

        val tabLayout = binding.mainShopTabLayout
        // Selection is posted to the view's queue, so it runs after the current view setup and
        // layout pass rather than inside it.
        view?.post {
            tabLayout.getTabAt(instrumentIndex)?.select()
        }
    }

    inner class ShopAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Fixed at 2, which matches the two entries in shopInstrumentList; any position beyond the
         * list would fall back to the default name in createFragment.
         */
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            val shopInstrumentModel =
                shopInstrumentList.getOrNull(position)?.name ?: "stellina"

            return ShopFragment.newInstance(shopInstrumentModel)
        }
    }

    /**
     * Matches the "instrumentModel" argument against model names. A missing argument or an unknown
     * name makes indexOfFirst return -1, which takeIf turns into 0, so an unmatched name selects
     * the first tab.
     */
    val instrumentIndex: Int
        get() = shopInstrumentList.indexOfFirst {
            it.name == arguments?.getString("instrumentModel")
        }.takeIf { it != -1 } ?: 0

    companion object
}
