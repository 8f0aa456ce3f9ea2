/*
 * Shows a searchable, filterable and sortable list of constellations backed by ExploreViewModel.
 * Each trigger rebuilds the list through getDataToPresent and hands the result to the adapter: new
 * constellation data, typed search text, or a changed switch or radio button in the filter popup.
 * The fields search, sortMode, hideEmpty and hideBelow are the state shared between those
 * listeners and getDataToPresent, and they last only as long as this fragment instance. Catalog
 * objects reach the adapter through a separate observer. Clicking an item hides the keyboard
 * before opening that constellation.
 */
package com.briteren.barnard.screens.modules.explore.constellations.list

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.switchmaterial.SwitchMaterial
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentConstellationsListBinding
import com.briteren.barnard.screens.modules.explore.ExploreViewModel
import com.briteren.barnard.ui.component.OnItemClickListener
import com.briteren.barnard.ui.component.adapter.ConstellationAdapter
import com.briteren.catalog.data.entities.Constellation.ConstellationWithStars
import dagger.hilt.android.AndroidEntryPoint
import java.text.Collator
import java.util.Locale
import kotlin.comparisons.compareBy

@AndroidEntryPoint
class ConstellationsListFragment : Hilt_ConstellationsListFragment(),
    OnItemClickListener<ConstellationWithStars> {

    private lateinit var constellationBinding: FragmentConstellationsListBinding

    /**
     * Uses the default locale's ordering rules, so accented names in the name sort are compared by
     * those rules rather than by raw character codes.
     */
    private val collator = Collator.getInstance()
    /**
     * Stays null until the filter button is first pressed, and each press replaces it with a new
     * window; it is kept so onPause can dismiss it.
     */
    private var popupMenu: PopupWindow? = null

    /**
     * Held in lowercase and matched as a substring of the lowercased names, and a blank value
     * disables name filtering.
     */
    private var search = ""
    /**
     * A value of 0 sorts by name and any other value sorts by altitude, but only 0 and 1 are ever
     * assigned.
     */
    private var sortMode = 0
    /**
     * When true, only constellations containing at least one catalog object are kept.
     */
    private var hideEmpty: Boolean = false
    /**
     * When true, only constellations whose computed altitude is above 0 are kept.
     */
    private var hideBelow: Boolean = false

    private lateinit var exploreViewModel: ExploreViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        constellationBinding = FragmentConstellationsListBinding.inflate(inflater, container, false)

        return constellationBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment, so the view model lives and dies with it.
        exploreViewModel = ViewModelProvider(this)[ExploreViewModel::class.java]

        // The adapter starts empty and is filled only by the observers and listeners below.
        val constellationAdapter = ConstellationAdapter(requireContext(), emptyList(), emptyList(), this)

        exploreViewModel.getCurrentObservatory()
        exploreViewModel.getConstellations()
        // The emitted value is ignored and the list is rebuilt from the view model's current
        // value, so the active filters and sort still apply.
        exploreViewModel.constellations.observe(viewLifecycleOwner) {
            constellationAdapter.setConstellationData(getDataToPresent())
        }
        exploreViewModel.searchByCategory(null)
        // This only updates the adapter's objects and does not rebuild the constellation list, so
        // the hideEmpty filter sees the new catalog only on the next rebuild.
        exploreViewModel.catalogUpdate.observe(viewLifecycleOwner) { result ->
            constellationAdapter.setObjectData(result.catalogUpdate!!)
        }

        constellationBinding.recycleViewExploreConstellations.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = constellationAdapter
        }

        constellationBinding.textInputConstellationSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, so the list is refiltered as the user types.
            override fun afterTextChanged(s: Editable?) {
                val query: String = s.toString().lowercase()
                search = query
                constellationAdapter.setConstellationData(getDataToPresent())
            }
        })

        constellationBinding.buttonConstellationsListFilter.setOnClickListener {
            val menuContentView =
                LayoutInflater.from(requireContext()).inflate(R.layout.menu_constellation, null)
            popupMenu = PopupWindow(menuContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popupMenu?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.black)))
            popupMenu?.isOutsideTouchable = true

            // Filter...
            menuContentView.findViewById<SwitchMaterial>(R.id.switch_constellation_filter_empty).apply {
                // The state is restored before the listener is attached, so setting isChecked here
                // does not trigger a rebuild.
                isChecked = hideEmpty

                setOnCheckedChangeListener { _, check ->
                    hideEmpty = check
                    constellationAdapter.setConstellationData(getDataToPresent())
                }
            }
            menuContentView.findViewById<SwitchMaterial>(R.id.switch_constellation_filter_visible).apply {
                isChecked = hideBelow

                setOnCheckedChangeListener { _, check ->
                    hideBelow = check
                    constellationAdapter.setConstellationData(getDataToPresent())
                }
            }

            // Sort...
            menuContentView.findViewById<RadioGroup>(R.id.radioGroup_menu_constellation_sort).apply {
                // The radio button is selected before the listener at the next step is set, so
                // restoring the choice does not fire it.
                when (sortMode) {
                    0 -> R.id.radio_button_menu_constellation_sort_name
                    1 -> R.id.radio_button_menu_constellation_sort_altitude
                    else -> R.id.radio_button_menu_constellation_sort_name
                }.also { findViewById<RadioButton>(it).isChecked = true }

                setOnCheckedChangeListener { _, checkedId ->
                    when (checkedId) {
                        R.id.radio_button_menu_constellation_sort_name -> {
                            sortMode = 0
                        }
                        R.id.radio_button_menu_constellation_sort_altitude -> {
                            sortMode = 1
                        }
                    }
                    constellationAdapter.setConstellationData(getDataToPresent())
                }
            }

            // A vertical offset of minus the button's height moves the popup up so it overlaps the
            // anchor button instead of sitting below it.
            popupMenu?.showAsDropDown(it, 0, -it.height)
        }

        // Go back...
        constellationBinding.buttonConstellationsListGoBack.setOnClickListener {
            navigateUp()
        }
    }

    /**
     * Dismissing here keeps the popup from staying on screen once the fragment is paused.
     */
    override fun onPause() {
        super.onPause()

        popupMenu?.apply {
            if (isShowing) {
                popupMenu?.dismiss()
            }
        }
    }

    /**
     * Returns an empty list while constellations are null or empty; otherwise it runs three
     * filters in turn and then sorts. For example, with search "ori", an English name of "Orion"
     * passes the name filter. With hideEmpty true and no catalog loaded yet, however, every
     * constellation is dropped.
     */
    fun getDataToPresent(): List<ConstellationWithStars> {
        exploreViewModel.constellations.value?.let { data ->
            return if (data.isNotEmpty()) {
                // BY NAME...
                val dataBySearch = data
                    .filter {
                        // When search is blank, allow all...
                        if (search.isBlank()) true else {
                            // No lowercasing of search is needed here, because afterTextChanged
                            // already stored it in lowercase.
                            it.constellation.nameFr.lowercase().contains(search) ||
                                    it.constellation.nameEn.lowercase().contains(search)
                        }
                    }

                // BY CONTENT...
                val dataByContent = dataBySearch
                    .filter {
                        // When empty constellations are not hidden, allow all...
                        if (!hideEmpty) true else {
                            // A missing catalog result, or a missing list inside it, rejects the
                            // constellation instead of keeping it.
                            val results = exploreViewModel.catalogUpdate.value ?: return@filter false
                            val catalog = results.catalogUpdate ?: return@filter false

                            // If constellation of object matches, allow it...
                            catalog.filter { obj -> obj.constellation == it.constellation.id }.size > 0
                        }
                    }

                // BY VISIBILITY...
                val dataByVisibility = dataByContent
                    .filter {
                        // When constellations below the horizon are not hidden, allow all...
                        if (!hideBelow) true else {
                            // Allow only above horizon...
                            (exploreViewModel.calculateConstellationAltitude(it.constellation)?.first?.let { altitude ->
                                altitude > 0
                            } ?: false)
                        }
                    }

                // BY SORT...
                when (sortMode) {
                    // French names are used only when the default locale equals Locale.FRANCE or
                    // Locale.FRENCH exactly, so a locale such as fr_CA sorts by English names. Any
                    // other mode sorts by descending altitude, where a null altitude counts as 0
                    // and places the constellation among those at the horizon.
                    0 -> {
                        // Sort by name...
                        if (Locale.getDefault() == Locale.FRANCE || Locale.getDefault() == Locale.FRENCH) {
                            dataByVisibility.sortedWith(compareBy(collator) { it.constellation.nameFr })
                        } else {
                            dataByVisibility.sortedWith(compareBy(collator) { it.constellation.nameEn })
                        }
                    }
                    else -> {
                        // Sort by altitude...
                        dataByVisibility.sortedByDescending { exploreViewModel.calculateConstellationAltitude(it.constellation)?.first ?: 0 }
                    }
                }
            } else emptyList()
        }

        // No data yet, show an empty list...
        return emptyList<ConstellationWithStars>()
    }

    /**
     * The keyboard is hidden first because the search field may still have focus when the user
     * picks an item.
     */
    override fun onItemClick(constellation: ConstellationWithStars) {
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(requireView().windowToken, 0)

        this@ConstellationsListFragment.openConstellationFragment(constellation)
    }
}
