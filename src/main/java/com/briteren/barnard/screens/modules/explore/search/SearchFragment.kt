/*
 * Shows a catalog search screen: a text field whose edits drive searches in the explore view
 * model, and a list that shows the results. Non-blank text calls searchInCatalog, and the answer
 * comes back through the catalogUpdate LiveData, which refills the adapter only on success. Blank
 * text empties the list without searching. The adapter also follows the current observatory and
 * uses the coordinate setting read once at view creation. The keyboard is raised when the view is
 * created and hidden on pause, and tapping a result opens that object's card.
 */
package com.briteren.barnard.screens.modules.explore.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.databinding.FragmentSearchCatalogBinding
import com.briteren.barnard.screens.modules.explore.ExploreViewModel
import com.briteren.barnard.screens.modules.explore.catalog.adapter.CatalogAdapter
import com.briteren.barnard.ui.component.OnItemClickListener
import com.briteren.barnard.utils.SearchTextChangedListener
import com.briteren.catalog.data.model.CatalogObject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : AbsNavigationFragment(), OnItemClickListener<CatalogObject> {

    private lateinit var binding: FragmentSearchCatalogBinding
    private lateinit var exploreViewModel: ExploreViewModel
    private lateinit var viewAdapter: CatalogAdapter
    private lateinit var viewManager: RecyclerView.LayoutManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchCatalogBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment itself is the owner here, so this screen gets its own ExploreViewModel
        // instead of one shared with the activity or a parent fragment.
        exploreViewModel = ViewModelProvider(this)[ExploreViewModel::class.java]

        exploreViewModel.currentObservatory

        // The coordinate setting is read only once, so changing it later does not affect this
        // adapter while the view lives.
        viewAdapter = CatalogAdapter(
            context,
            CatalogAdapter.AdapterType.SEARCH,
            showCoordinates = exploreViewModel.settings[UserLocalDataSource.Settings.SHOW_COORDINATES] as Boolean,
            objectPreferenceRepository = exploreViewModel.objectPreferenceRepository,
            onItemClickListener = this
        )
        viewManager = LinearLayoutManager(context)

        // Focus is requested first because the input method manager shows the keyboard for the
        // focused view; SHOW_IMPLICIT marks the request as not user-initiated.
        binding.inputExplorerSearch.requestFocus()

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.inputExplorerSearch, InputMethodManager.SHOW_IMPLICIT)


        binding.inputExplorerSearch.addTextChangedListener(
            object : SearchTextChangedListener<EditText>(binding.inputExplorerSearch) {
                override fun onTextChanged(target: EditText, s: Editable?) {
                    // Text of only spaces counts as blank too, so such input clears the list
                    // instead of sending a search.
                    if (s.isNullOrBlank()) {
                        viewAdapter.setData(null)
                    } else {
                        exploreViewModel.searchInCatalog(s.toString())
                    }
                }
            }
        )

        exploreViewModel.catalogUpdate.observe(viewLifecycleOwner) {
            // A failed update is ignored, leaving whatever results were shown before.
            if (it.success) viewAdapter.setData(it.catalogUpdate)
        }

        exploreViewModel.currentObservatory.observe(viewLifecycleOwner) {
            viewAdapter.setObservatory(it!!)
        }

        binding.recycleviewToolbarfragmentCatalog.apply {
            // use a linear layout manager
            layoutManager = viewManager
            // specify an viewAdapter
            adapter = viewAdapter

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment view's window token so the keyboard raised in onViewCreated is
        // dismissed when the screen stops being in the foreground.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    override fun onItemClick(obj: CatalogObject) {
        // Opening the card is delegated to the navigation base class with the tapped object.
        openObjetCardFragment(obj)
    }

}
