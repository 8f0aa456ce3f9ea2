/*
 * Shows an explore screen with two horizontal, snapping lists of catalog objects (recommended and
 * new) and a horizontal list of category names taken from a string-array resource. onViewCreated
 * creates both object adapters with empty lists and subscribes them to LiveData from a
 * fragment-scoped ExploreViewModel. onResume then asks the view model to load the observatory and
 * both lists, so the observers refill the adapters every time the screen resumes. Taps on objects
 * and categories come back through the listener interfaces this fragment implements and become
 * navigation calls.
 */
package com.briteren.barnard.screens.modules.explore.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.databinding.FragmentCatalogBinding
import com.briteren.barnard.screens.modules.explore.ExploreViewModel
import com.briteren.barnard.ui.component.OnItemClickListener
import com.briteren.barnard.screens.modules.explore.catalog.adapter.CatalogAdapter
import com.briteren.barnard.ui.component.adapter.CategoriesAdapter
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.ui.navigation.NavigationIntent
import com.briteren.barnard.ui.recycler.snaps.ItemSnapHelper
import com.briteren.catalog.data.model.CatalogObject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CatalogFragment : AbsNavigationFragment(), OnItemClickListener<CatalogObject>, CategoriesAdapter.OnCategoriesClickListener {

    lateinit var catalogBinding: FragmentCatalogBinding
    /**
     * Set in onViewCreated. onResume reads it, which works because onViewCreated runs before
     * onResume.
     */
    lateinit var explorerViewModel: ExploreViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        catalogBinding = FragmentCatalogBinding.inflate(inflater, container, false)
        return catalogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so it is not shared with other fragments through the activity.
        explorerViewModel = ViewModelProvider(this)[ExploreViewModel::class.java]

        // The settings map must hold a Boolean under this key. A missing or null value makes the
        // cast throw.
        val showCoordinates: Boolean = explorerViewModel.settings[UserLocalDataSource.Settings.SHOW_COORDINATES] as Boolean

        // Both object adapters start with an empty list and the same coordinate flag. Their data
        // arrives later through the observers below.
        val adapterRecommended = CatalogAdapter(
            requireContext(), CatalogAdapter.AdapterType.HORIZONTAL, listOf(), null, showCoordinates,
            explorerViewModel.objectPreferenceRepository, this
        )

        val adapterNew = CatalogAdapter(
            requireContext(), CatalogAdapter.AdapterType.HORIZONTAL, listOf(), null, showCoordinates,
            explorerViewModel.objectPreferenceRepository, this
        )

        catalogBinding.recycleViewExploreRecommended.apply {
            adapter = adapterRecommended
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            ItemSnapHelper().attachToRecyclerView(this)
        }
        catalogBinding.recycleViewExploreNew.apply {
            adapter = adapterNew
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            ItemSnapHelper().attachToRecyclerView(this)
        }

        // The `!!` throws if the observatory is ever posted as null. After it, the compiler treats
        // the value as non-null for the second adapter.
        explorerViewModel.currentObservatory.observe(viewLifecycleOwner) { currentObservatory ->
            adapterRecommended.setObservatory(currentObservatory!!)
            adapterNew.setObservatory(currentObservatory)
        }

        explorerViewModel.recommendedObjects.observe(viewLifecycleOwner) { objects ->
            adapterRecommended.setData(objects)
        }

        explorerViewModel.newObjects.observe(viewLifecycleOwner) { objects ->
            adapterNew.setData(objects)
        }

        // Each tap reports the position of the name in this array as the category number used in
        // onCategoryClick.
        val exploreCategoriesList: Array<String> = resources.getStringArray(R.array.explore_categories)

        val adapterCategories = CategoriesAdapter(
            requireContext(), exploreCategoriesList, this
        )

        catalogBinding.recycleViewExploreCategories.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = adapterCategories
            ItemSnapHelper().attachToRecyclerView(this)
        }

    }

    override fun onResume() {
        super.onResume()

        // These calls run on every resume, so returning to the screen reloads all three values.
        // The observers above are already attached to receive them.
        explorerViewModel.getCurrentObservatory()
        explorerViewModel.getRecommendedObjects()
        explorerViewModel.getNewObjects()
    }

    override fun onItemClick(obj: CatalogObject) {
        openObjetCardFragment(obj)
    }

    override fun onCategoryClick(category: Int) {
        // Category 7 opens the constellations list instead of a category page
        if(category == 7){
            navigate(FragmentDestinationKey.constellationsListFragment)
        }else{
            // Passes the clicked index under the key "category". For example, tapping index 3
            // gives a bundle holding category = 3 for the category screen.
            val bundle = Bundle().apply {
                putInt("category", category)
            }
            navigate(NavigationIntent(FragmentDestinationKey.categoryFragment, bundle))
        }
    }

}
