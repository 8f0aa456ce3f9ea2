/*
 * Shows the user's favorite catalog objects in a vertical list, using a CatalogAdapter in FAVORITE
 * mode. onCreateView inflates the layout. onViewCreated then builds a fragment-scoped
 * ExploreViewModel, the adapter and the list, and subscribes to the view model's favorites and
 * current observatory. onResume asks the view model to reload both, so the observers push fresh
 * data into the adapter each time the page comes back to the foreground. Tapping a row comes back
 * through onItemClick.
 */
package com.briteren.barnard.screens.modules.explore.favoris

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.databinding.FragmentFavorisBinding
import com.briteren.barnard.screens.modules.explore.ExploreViewModel
import com.briteren.barnard.ui.component.OnItemClickListener
import com.briteren.barnard.screens.modules.explore.catalog.adapter.CatalogAdapter
import com.briteren.catalog.data.model.CatalogObject

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavorisFragment : Hilt_FavorisFragment(), OnItemClickListener<CatalogObject> {

    lateinit var favoriteBinding: FragmentFavorisBinding

    lateinit var explorerViewModel: ExploreViewModel

    lateinit var viewAdapter: CatalogAdapter
    lateinit var viewManager: RecyclerView.LayoutManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        favoriteBinding = FragmentFavorisBinding.inflate(inflater, container, false)
        return favoriteBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting viewModel
        explorerViewModel = ViewModelProvider(this)[ExploreViewModel::class.java]

        // Setting RecycleView
        viewAdapter = CatalogAdapter(requireContext(), CatalogAdapter.AdapterType.FAVORITE, listOf(), null,
            showCoordinates = explorerViewModel.settings.get(UserLocalDataSource.Settings.SHOW_COORDINATES) as Boolean,
            objectPreferenceRepository = explorerViewModel.objectPreferenceRepository,
            onItemClickListener = this)


        // The adapter built above starts with an empty list and gets its rows only from the
        // favorites observer below; its showCoordinates flag is read once for each view creation.
        viewManager = LinearLayoutManager(requireContext())
        favoriteBinding.recycleViewFavorites.apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }

        // Observe VM - favorites list
        explorerViewModel.favoritesObjects.observe(viewLifecycleOwner) {
            // The observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed and are added again, not doubled, when the view is recreated.
            viewAdapter.setData(it)
        }
        // The observatory is handed to the adapter with a non-null assertion, so this observer
        // expects the view model never to emit null here.
        explorerViewModel.currentObservatory.observe(viewLifecycleOwner) { obs ->
            viewAdapter.setObservatory(obs!!)
        }
    }

    override fun onResume() {
        super.onResume()

        // Loading here rather than only in onViewCreated makes the list reload on every resume,
        // for example after returning from an opened object.
        explorerViewModel.getFavoritesObjects()
        explorerViewModel.getCurrentObservatory()

    }

    override fun onItemClick(obj: CatalogObject) {
        openObjetCardFragment(obj)
    }
}
