/*
 * Shows the store page for one instrument. The instrument name comes from the arguments set by
 * newInstance, and onViewCreated asks ShopViewModel to load the page for that name and the
 * device's default locale. The observed view state drives a ViewFlipper: it shows the product list
 * on Success and the other child for any other state. Tapping a product opens its URL, with UTM
 * query parameters appended, through an ACTION_VIEW intent.
 */
package com.briteren.barnard.screens.modules.shop.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.VerticalItemDecoration
import com.briteren.barnard.databinding.FragmentShopBinding
import com.briteren.barnard.screens.modules.shop.page.adapter.StoreAdapter
import com.briteren.barnard.screens.modules.shop.page.adapter.StoreProductDataModel
import com.briteren.barnard.screens.modules.shop.page.adapter.StoreProductPromotionalDataModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ShopFragment : Hilt_ShopFragment(), StoreAdapter.ClickListener {
    val adapter = StoreAdapter(this)
    val viewModel: ShopViewModel by viewModels()

    val binding: FragmentShopBinding
        get() = _binding as FragmentShopBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShopBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        bindViewModel()

        // The locale is read each time the view is created, so a recreated fragment requests the
        // page in the current default language.
        val instrument = arguments?.getString(INSTRUMENT_KEY) ?: ""
        val systemLanguage = Locale.getDefault()

        viewModel.getStorePage(instrument, systemLanguage)
    }

    private fun initViews() {
        binding.storeRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@ShopFragment.adapter

            val verticalSpacing = VerticalItemDecoration(requireContext(), R.dimen.margin_7)
            addItemDecoration(verticalSpacing)
        }
    }

    private fun bindViewModel() {
        super.bindBasicsViewModel(viewModel)

        viewModel.uiViewState.observe(viewLifecycleOwner) {
            when (it) {
                is ShopViewModel.StoreViewState.Success -> {
                    binding.shopViewFlipper.displayedChild = 0
                    adapter.items = it.storeList
                }
                else -> binding.shopViewFlipper.displayedChild = 1
            }
        }
    }

    override fun onItemClick(item: StoreProductDataModel) {
        val utmLink = createUTMLink(item.productUrl)

        openProductLink(utmLink)
    }

    override fun onItemClick(item: StoreProductPromotionalDataModel) {
        // Promotional items also carry a campaign, which is added to the link as utm_campaign.
        val utmLink = createUTMLink(item.productUrl, item.utmCampaign)

        openProductLink(utmLink)
    }

    /**
     * Hands the URL to the system as an ACTION_VIEW intent; startActivity throws
     * ActivityNotFoundException if no app can handle it.
     */
    fun openProductLink(url: String) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }

    /**
     * Adds fixed source and medium parameters, joined with & if the link already has a query
     * string and with ? otherwise. For example, "shop/p?id=1" with campaign "c" becomes
     * "shop/p?id=1&utm_source=singularity_android&utm_medium=shop_page&utm_campaign=c".
     */
    fun createUTMLink(productLink: String, utmCampaign: String? = null): String {
        val utmSource = "utm_source=singularity_android"
        val utmMedium = "utm_medium=shop_page"
        val utmCampaignExtra = utmCampaign?.let { "utm_campaign=$utmCampaign" }

        val separator = if (productLink.contains('?')) "&" else "?"
        return "$productLink$separator$utmSource&$utmMedium&${utmCampaignExtra ?: ""}"
    }

    companion object {
        private const val INSTRUMENT_KEY: String = "INSTRUMENT_KEY"

        /**
         * This is the only place INSTRUMENT_KEY is written, so a fragment built any other way
         * loads the page with an empty instrument name.
         */
        fun newInstance(instrumentModel: String): ShopFragment {
            return ShopFragment().apply {
                arguments = Bundle().apply {
                    putString(INSTRUMENT_KEY, instrumentModel)
                }
            }
        }
    }
}
