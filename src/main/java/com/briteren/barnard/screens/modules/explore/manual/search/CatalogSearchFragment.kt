/*
 * Shows a catalog search screen where text typed into the search field asks the view model for
 * matching objects, and the list it posts back is shown in a vertical list. Tapping a result makes
 * a new manual target from it through the view model, then opens the edit screen for that target.
 * The adapter is created in initViews after the observer is registered in bindViewModel, and both
 * the observer and the text listener reach it through safe calls.
 */
package com.briteren.barnard.screens.modules.explore.manual.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentManualTargetSearchCatalogBinding
import com.briteren.barnard.screens.modules.explore.manual.search.recycle.SearchAdapter
import com.briteren.barnard.screens.modules.explore.manual.search.recycle.SearchResultDataModel
import com.briteren.barnard.ui.toolbar.ToolbarType
import com.briteren.barnard.utils.SearchTextChangedListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CatalogSearchFragment : Hilt_CatalogSearchFragment() {

    /**
     * Nullable because it is only built in initViews, so any update reaching a ?. call before then
     * is skipped.
     */
    private var searchAdapter: SearchAdapter? = null
    val viewModel: CatalogSearchViewModel by viewModels()

    /**
     * Throws if _binding is null, so read it only after onCreateView has assigned it; the cast
     * ties the shared field to this screen's layout.
     */
    val binding: FragmentManualTargetSearchCatalogBinding get() = _binding!! as FragmentManualTargetSearchCatalogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManualTargetSearchCatalogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops result delivery when the view is destroyed, even
        // if the fragment lives on.
        bindViewModel()
        initViews()
    }

    private fun bindViewModel() {
        viewModel.searchResult.observe(viewLifecycleOwner) {
            // Each posted list replaces the adapter's items as a whole rather than adding to them.
            searchAdapter?.items = it
        }
    }

    private fun initViews() {
        searchAdapter = SearchAdapter().also {
            // The cast assumes every clicked item is a SearchResultDataModel, and a different item
            // type would throw here.
            it.clickListener = { selectedItem ->
                val target = viewModel.createManualTargetFromTemplate(requireContext(), selectedItem as SearchResultDataModel)
                openManualTargetEdit(target, true)
            }
        }

        binding.apply {
            val textInput = manualTargetSearchInput

            manualTargetSearchDetailToolbar.build(
                activity = requireActivity(),
                title = getString(R.string.createManualTargetFromSearch_title),
                ToolbarType.BACK
            )

            textInput.also {
                it.requestFocus()
                // Focus is requested first so the implicit soft-input request has a focused field
                // to open the keyboard for.
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT)

                it.addTextChangedListener(object :
                    SearchTextChangedListener<EditText>(it) {
                    override fun onTextChanged(target: EditText, s: Editable?) {
                        // Blank input clears the list on the spot without querying, so "   " shows
                        // nothing rather than matching everything.
                        if (s.isNullOrBlank()) {
                            searchAdapter?.items = listOf()
                        } else {
                            // Every non-blank change starts its own search, so typing "m31" runs
                            // three.
                            viewModel.searchInCatalogs(s.toString())
                        }
                    }
                })
            }

            manualTargetSearchRecycleView.also {
                it.layoutManager = LinearLayoutManager(requireContext())
                it.adapter = searchAdapter
            }
        }
    }

    companion object
}
