/*
 * Shows the catalog objects of one explore category as a vertical list, with an optional row of
 * sub-category tabs and a popup for filtering and sorting. The category index from the arguments
 * picks a Categories value, which decides which tabs are built and, through the tab listener,
 * which pattern is passed to ExploreViewModel.searchByCategory. Results and the observatory arrive
 * through the view model's LiveData. Each change of data, filter or sort order runs
 * getDataToPresent again to rebuild the adapter's list. filterData holds the horizon filter and
 * sort order: bindViewModel seeds it from saved settings, and the popup writes it back through the
 * view model.
 */
package com.briteren.barnard.screens.modules.explore.categories

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.briteren.barnard.R
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.databinding.FragmentExploreCategoryBinding
import com.briteren.barnard.databinding.MenuObjectsListBinding
import com.briteren.barnard.screens.modules.explore.ExploreViewModel
import com.briteren.barnard.screens.modules.explore.catalog.adapter.CatalogAdapter
import com.briteren.barnard.ui.component.OnItemClickListener
import com.briteren.barnard.utils.filters.AlphanumComparator
import com.briteren.barnard.utils.context.isFrench
import com.briteren.barnard.utils.remove
import com.briteren.catalog.data.model.CatalogObject
import dagger.hilt.android.AndroidEntryPoint
import kotlin.comparisons.compareBy

@AndroidEntryPoint
class CategoryFragment: Hilt_CategoryFragment(), OnItemClickListener<CatalogObject> {
    /**
     * Index received in the arguments; it selects both the toolbar title from
     * R.array.explore_categories and the Categories value in initView.
     */
    private var category: Int = 0
    /**
     * Current horizon filter and sort order, shared by the popup listeners, the settings restore
     * in bindViewModel and getDataToPresent.
     */
    private val filterData = FilterData()
    /**
     * Created in initView; the null-safe calls elsewhere only skip work if it has not been created
     * yet.
     */
    private var searchAdapter: CatalogAdapter? = null

    private lateinit var categoryBinding: FragmentExploreCategoryBinding
    private lateinit var filterBinding: MenuObjectsListBinding
    private lateinit var explorerViewModel: ExploreViewModel
    /**
     * Assigned anew on each filter button click, so it exists only after the first click.
     */
    private lateinit var popupMenu: PopupWindow
    private lateinit var currentCategory: Categories

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        categoryBinding = FragmentExploreCategoryBinding.inflate(inflater, container, false)
        // Inflated without a parent because this layout becomes the popup's content, not part of
        // the fragment's view tree.
        filterBinding = MenuObjectsListBinding.inflate(inflater, null, false)
        return categoryBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the search state lives as long as this screen.
        explorerViewModel = ViewModelProvider(this)[ExploreViewModel::class.java]
        category = arguments?.getInt("category")!!
        // initView must come first: it creates searchAdapter, which the observers and the final
        // setData in bindViewModel write into.
        initView()
        bindViewModel()
    }

    private fun initView() {
        // The array's order must match the index-to-Categories mapping below, since the same index
        // drives both.
        val toolbarTypes = resources.getStringArray(R.array.explore_categories)
        categoryBinding.textViewToolbarCategoryType.text = toolbarTypes[category].replaceFirstChar { char -> char.uppercase() }

        categoryBinding.buttonCategoryGoBack.setOnClickListener { navigateUp() }

        // Any index outside 0..7 falls back to ALL.
        currentCategory = when (category) {
            0 -> Categories.ALL
            1 -> Categories.NEBULA
            2 -> Categories.GALAXY
            3 -> Categories.CLUSTER
            4 -> Categories.SOLAR
            5 -> Categories.STARS
            6 -> Categories.MESSIER
            7 -> Categories.OTHER
            else -> Categories.ALL
        }

        // The listener is attached before the build*Tab calls below. Adding the first tab and
        // selecting it therefore reaches onTabSelected or onTabReselected, and that call issues
        // the category's initial search. Tab positions here must stay in the same order as the
        // tabs added in the matching build method. Position 0 is always the "All" tab.
        categoryBinding.tabSubCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when(currentCategory) {
                    Categories.NEBULA -> {
                        when(tab?.position) {
                            0 -> explorerViewModel.searchByCategory("nebula%")
                            1 -> explorerViewModel.searchByCategory("nebula-emission")
                            2 -> explorerViewModel.searchByCategory("nebula-reflexion")
                            3 -> explorerViewModel.searchByCategory("nebula-planetary")
                            4 -> explorerViewModel.searchByCategory("nebula-remanent")
                            5 -> explorerViewModel.searchByCategory("nebula-cluster-open")
                            6 -> explorerViewModel.searchByCategory("nebula-dark")
                        }
                    }

                    Categories.GALAXY -> {
                        when (tab?.position) {
                            0 -> explorerViewModel.searchByCategory("galaxy%")
                            1 -> explorerViewModel.searchByCategory("galaxy-spiral")
                            2 -> explorerViewModel.searchByCategory("galaxy-lenticular")
                            3 -> explorerViewModel.searchByCategory("galaxy-group")
                        }
                    }

                    Categories.CLUSTER -> {
                        when (tab?.position) {
                            0 -> explorerViewModel.searchByCategory("cluster%")
                            1 -> explorerViewModel.searchByCategory("cluster-globular")
                            2 -> explorerViewModel.searchByCategory("cluster-open")
                        }
                    }

                    Categories.STARS -> {
                        when (tab?.position) {
                            0 -> explorerViewModel.searchByCategory("star%")
                            1 -> explorerViewModel.searchByCategory("star-multiple-star")
                            2 -> explorerViewModel.searchByCategory("star-asterism")
                            3 -> explorerViewModel.searchByCategory("star-single")
                        }
                    }

                    // OTHER reuses the four tabs from buildStarsTab, but its positions send
                    // "other-" patterns rather than "star-" ones.
                    Categories.OTHER -> {
                        when (tab?.position) {
                            0 -> explorerViewModel.searchByCategory("other%")
                            1 -> explorerViewModel.searchByCategory("other-multiple-star")
                            2 -> explorerViewModel.searchByCategory("other-asterism")
                            3 -> explorerViewModel.searchByCategory("other-misc")
                        }
                    }

                    else -> {}
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Tapping the selected tab again repeats the query for that tab.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab)
            }
        })

        // Categories without sub-types start their query here and drop the tab row. The others get
        // their first query from the listener when the "All" tab is selected.
        when(currentCategory) {
            Categories.ALL -> {
                explorerViewModel.searchByCategory(null)
                categoryBinding.tabSubCategory.remove()
            }
            Categories.NEBULA -> buildNebulaTab()
            Categories.GALAXY -> buildGalaxiesTab()
            Categories.CLUSTER -> buildClustersTab()
            Categories.SOLAR -> {
                explorerViewModel.searchByCategory("solar%")
                categoryBinding.tabSubCategory.remove()
            }
            Categories.STARS -> buildStarsTab()
            Categories.OTHER -> buildStarsTab()
            Categories.MESSIER -> {
                explorerViewModel.getMessierObjects()
                categoryBinding.tabSubCategory.remove()
            }
        }

        // Starts empty; rows arrive later through setData from getDataToPresent. This fragment is
        // passed as the click listener, which routes row clicks to onItemClick.
        searchAdapter = CatalogAdapter(
            requireContext(), CatalogAdapter.AdapterType.VERTICAL, listOf(), null,
            explorerViewModel.settings[UserLocalDataSource.Settings.SHOW_COORDINATES] as Boolean, explorerViewModel.objectPreferenceRepository,
            this@CategoryFragment
        )

        categoryBinding.recycleviewCatalog.apply {
            adapter = searchAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        categoryBinding.buttonCategoryFilter.setOnClickListener { launcher ->
            popupMenu = PopupWindow(filterBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popupMenu.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.black)))
            popupMenu.isOutsideTouchable = true

            // The switch is set from filterData before its listener is replaced. A toggle then
            // updates filterData, saves the setting through the view model and re-filters the
            // list.
            with(filterBinding.switchObjectsListFilterVisible) {
                isChecked = filterData.hideBelow
                setOnCheckedChangeListener { _, filterOn ->
                    filterData.hideBelow = filterOn
                    explorerViewModel.setHideBelowHorizon(filterOn)
                    searchAdapter?.setData(getDataToPresent())
                }
            }

            // The radio buttons are kept exclusive by hand. Clicking an unchecked one clears every
            // button in the map and checks only the clicked one. A click on the already checked
            // button changes nothing.
            with(sortBy()) {
                forEach { (sort, button) ->
                    button.setOnClickListener {
                        if (!button.isChecked) {
                            values.forEach { other -> other.isChecked = false }
                            button.toggle()
                            filterData.sortBy = sort
                            // The ordinal is what gets saved. bindViewModel reads it back as 0 =
                            // NAME, 1 = ALTITUDE, 2 = GRADE, so the SortBy enum order must match
                            // that mapping.
                            explorerViewModel.setSortBy(sort.ordinal)
                            searchAdapter?.setData(getDataToPresent())
                        }
                    }

                    button.isChecked = sort == filterData.sortBy
                }
            }
            // A y offset of minus the button's height moves the popup up from below the button to
            // the button's top edge, so it opens over the button.
            popupMenu.showAsDropDown(launcher, 0, -launcher.height)
        }
    }

    /**
     * Connects LiveData to the adapter and restores the saved filter settings. It ends with one
     * setData call, so the list reflects any data already present before new values arrive.
     */
    private fun bindViewModel() {
        // Starts loading the observatory that feeds the currentObservatory LiveData observed
        // below.
        explorerViewModel.getCurrentObservatory()
        val data = explorerViewModel.catalogUpdate
        val observatory = explorerViewModel.currentObservatory

        data.observe(viewLifecycleOwner) {
            // Null updates are ignored, so the previous list stays shown. getDataToPresent reads
            // the LiveData value again rather than using this argument.
            if (it.catalogUpdate != null) {
                searchAdapter?.setData(getDataToPresent())
            }
        }

        observatory.observe(viewLifecycleOwner) {
            searchAdapter?.setObservatory(it!!)
        }

        (explorerViewModel.settings[UserLocalDataSource.Settings.HIDE_BELOW_HORIZON] as Boolean?)?.let { filterData.hideBelow = it; filterBinding.switchObjectsListFilterVisible.isChecked = it }
        (explorerViewModel.settings[UserLocalDataSource.Settings.SORT_BY] as? Int)?.let {
            when(it) {
                0 -> {
                    filterData.sortBy = FilterData.SortBy.NAME
                    filterBinding.radioButtonMenuObjectsListSortName.isChecked = true
                }
                1 -> {
                    filterData.sortBy = FilterData.SortBy.ALTITUDE
                    filterBinding.radioButtonMenuObjectsListSortAltitude.isChecked = true
                }
                2 -> {
                    filterData.sortBy = FilterData.SortBy.GRADE
                    filterBinding.radioButtonMenuObjectsListSortGrade.isChecked = true
                }
            }
        }

        searchAdapter?.setData(getDataToPresent())
    }

    /**
     * Builds the list from the latest catalog and observatory values: first the horizon filter,
     * then the chosen sort. With no catalog yet it returns an empty list.
     */
    private fun getDataToPresent(): List<CatalogObject> {
        val data = explorerViewModel.catalogUpdate.value?.catalogUpdate
        val observatory = explorerViewModel.currentObservatory.value

        val listToPresent = mutableListOf<CatalogObject>()

        data?.forEach { catalogObject ->
            // Without a known observatory nothing is filtered out
            if (observatory != null && filterData.hideBelow && !(catalogObject.calculateHorizontalCoordinate(observatory.latitude, observatory.longitude, observatory.altitude).altitude > 0.0)) {
                return@forEach
            }
            listToPresent += catalogObject
        }

        val sortedList = when(filterData.sortBy) {
            // Sorts by the French or English name according to the context's locale check, using
            // id when that name is null.
            FilterData.SortBy.NAME -> listToPresent.sortedWith(compareBy(AlphanumComparator()) { if (requireContext().isFrench()) it.nameFr ?: it.id else it.nameEn ?: it.id })
            // Highest altitude first
            FilterData.SortBy.ALTITUDE -> listToPresent.sortedWith { o1, o2 -> (if (observatory != null) o2.calculateHorizontalCoordinate(observatory.latitude, observatory.longitude, observatory.altitude).altitude else 0.0).compareTo(if(observatory != null) o1.calculateHorizontalCoordinate(observatory.latitude, observatory.longitude, observatory.altitude).altitude else 0.0)
            }
            // A null grade counts as 0.0. For example, grades 3.5, null and 1.0 come out as 3.5,
            // 1.0, null.
            FilterData.SortBy.GRADE -> listToPresent.sortedByDescending { it.grade ?: 0.0 }
        }

        return sortedList
    }

    /**
     * Adds seven tabs in the order expected by the NEBULA branch of the tab listener, positions 0
     * to 6. The first tab, "All", is selected at once, which fires the initial search. The labels
     * after it get an upper-case first letter.
     */
    fun buildNebulaTab() {
        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.all)
            categoryBinding.tabSubCategory.addTab(this)
            categoryBinding.tabSubCategory.selectTab(this, true)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_nebula_emission_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_nebula_reflexion_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_nebula_planetary_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_nebula_remanent_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_nebula_cluster_open_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_nebula_dark_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }
    }

    /**
     * Adds four tabs matching the GALAXY positions 0 to 3, with "All" first and selected.
     */
    fun buildGalaxiesTab() {
        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.all)
            categoryBinding.tabSubCategory.addTab(this)
            categoryBinding.tabSubCategory.selectTab(this, true)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_galaxy_spiral_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_galaxy_lenticular_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_galaxy_group_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }
    }

    /**
     * Adds three tabs matching the CLUSTER positions 0 to 2, with "All" first and selected.
     */
    fun buildClustersTab() {
        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.all)
            categoryBinding.tabSubCategory.addTab(this)
            categoryBinding.tabSubCategory.selectTab(this, true)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_cluster_globular_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_cluster_open_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }
    }

    /**
     * Adds four tabs with "All" first and selected. It is used for both STARS and OTHER, whose
     * listener branches each expect positions 0 to 3.
     */
    fun buildStarsTab() {
        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.all)
            categoryBinding.tabSubCategory.addTab(this)
            categoryBinding.tabSubCategory.selectTab(this, true)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_star_multiple_star_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_star_asterism_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }

        categoryBinding.tabSubCategory.newTab().apply {
            text = resources.getString(R.string.categories_star_single_title).replaceFirstChar { char -> char.uppercase() }
            categoryBinding.tabSubCategory.addTab(this)
        }
    }

    /**
     * Builds a new map on every call, linking each sort order to its radio button. The popup uses
     * its values to clear all buttons before checking one.
     */
    fun sortBy() = mapOf(
        FilterData.SortBy.NAME to filterBinding.radioButtonMenuObjectsListSortName,
        FilterData.SortBy.ALTITUDE to filterBinding.radioButtonMenuObjectsListSortAltitude,
        FilterData.SortBy.GRADE to filterBinding.radioButtonMenuObjectsListSortGrade
    )


    /**
     * Called from rows of CatalogAdapter, which received this fragment as its listener in
     * initView.
     */
    override fun onItemClick(obj: CatalogObject) {
        openObjetCardFragment(obj)
    }

    companion object
}
