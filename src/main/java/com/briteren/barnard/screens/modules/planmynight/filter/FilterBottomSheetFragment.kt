/*
 * Lets the user edit a FilterData in a full-height bottom sheet. create puts the FilterData into
 * the fragment arguments, and onCreate reads it back. initViews fills the text fields and buttons
 * from it and adds listeners that change that same instance as the user edits. onPause sends the
 * edited instance to onUpdateListener. onCreateDialog adds a show listener that stretches the
 * sheet to the window height and expands it.
 */
package com.briteren.barnard.screens.modules.planmynight.filter

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briteren.barnard.core.base.BaseBottomSheetDialogFragment
import com.briteren.barnard.databinding.FragmentPlanMyNightFilterBinding
import com.briteren.barnard.ui.glowing.GlowingRadioButton
import com.briteren.barnard.utils.context.unwrapContext
import com.briteren.barnard.utils.filters.InputFilterMinMax

class FilterBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Receives the edited FilterData each time the sheet pauses.
     */
    interface OnUpdateListener {
        fun onUpdate(filterData: FilterData)
    }

    /**
     * Set in onCreate. Every text and click listener writes into this one instance, so onUpdate
     * gets all edits made so far.
     */
    private lateinit var filterData: FilterData

    // Falls back to the parent fragment or the activity when no listener is set
    val onUpdateListener: OnUpdateListener? = null
        get() {
            var listener = field
            val parent = parentFragment
            val activity = activity
            // The parent fragment wins over the activity. If neither implements OnUpdateListener,
            // the result is null and onPause reports nothing.
            if (listener == null) {
                listener = if (parent is OnUpdateListener) {
                    parent
                } else if (activity is OnUpdateListener) {
                    activity
                } else {
                    null
                }
            }
            return listener
        }

    /**
     * The cast throws if this is read before onCreateView assigns _binding.
     */
    val binding get() = _binding as FragmentPlanMyNightFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws unless the fragment was built with arguments, which create
        // supplies.
        this.filterData = requireArguments().getSerializable(DATA_KEY) as FilterData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlanMyNightFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        with(binding) {
            // The altitude is stored as a Double but shown cut to a whole number, so 40.0 appears
            // as "40".
            planMyNightFilterMinAltitude.text = filterData.minAltitude.toInt().toString()
            planMyNightFilterMinAltitude.filters = arrayOf<InputFilter>(InputFilterMinMax(0, 90))
            planMyNightFilterMinAltitude.addTextChangedListener {
                it?.toString()?.apply {
                    if (isNotBlank() && TextUtils.isDigitsOnly(this)) {
                        filterData.minAltitude = toDouble()
                    }
                }
            }
            planMyNightFilterMaxAltitude.text = filterData.maxAltitude.toInt().toString()
            planMyNightFilterMaxAltitude.filters = arrayOf<InputFilter>(InputFilterMinMax(0, 90))
            planMyNightFilterMaxAltitude.addTextChangedListener {
                it?.toString()?.apply {
                    if (isNotBlank() && TextUtils.isDigitsOnly(this)) {
                        filterData.maxAltitude = toDouble()
                    }
                }
            }
            // LengthFilter(3) caps the text at three digits, so toInt below stays within 0..999
            // and cannot overflow.
            planMyNightFilterVisibility.text = filterData.minVisibility.toString()
            planMyNightFilterVisibility.filters = arrayOf(InputFilter.LengthFilter(3))
            planMyNightFilterVisibility.addTextChangedListener {
                it?.toString()?.apply {
                    if (isNotBlank() && TextUtils.isDigitsOnly(this)) {
                        filterData.minVisibility = toInt()
                    }
                }
            }
            planMyNightFilterBackButton.setOnClickListener { dismiss() }
            // Each click flips the button and stores its new checked state under that category.
            categories().forEach { (c, view) ->
                view.setOnClickListener {
                    view.toggle()
                    filterData.categories[c] = view.isChecked
                }
                // A category missing from the map shows as selected. Setting isChecked does not
                // run the click listener, so nothing is written here.
                view.isChecked = filterData.categories[c] ?: true
            }
            types().forEach { (type, view) ->
                view.setOnClickListener {
                    view.toggle()
                    filterData.types[type] = view.isChecked
                }
                view.isChecked = filterData.types[type] ?: true
            }
            // These buttons act as a single choice. Clicking the checked one does nothing.
            // Clicking another unchecks them all, checks that one and records its SortBy.
            sortBy().forEach { (sortBy, view) ->
                view.setOnClickListener {
                    if (!view.isChecked) {
                        // This also unchecks the clicked button, so the toggle that follows always
                        // leaves it checked.
                        sortBy().forEach { (_, v) -> v.isChecked = false }
                        view.toggle()
                        filterData.sortBy = sortBy
                    }
                }
                view.isChecked = sortBy == filterData.sortBy
            }
        }
    }

    /**
     * Reporting here covers the back button's dismiss as well as leaving the screen, and it can
     * run more than once per sheet.
     */
    override fun onPause() {
        onUpdateListener?.onUpdate(filterData)
        super.onPause()
    }

    fun categories(): Map<FilterData.Category, GlowingRadioButton> = with(binding) {
        mapOf(
            FilterData.Category.NEBULAE to planMyNightFilterNebulae,
            FilterData.Category.GALAXIES to planMyNightFilterGalaxies,
            FilterData.Category.CLUSTERS to planMyNightFilterCluster,
            FilterData.Category.SOLAR_SYSTEM to planMyNightFilterSolarSystem,
            FilterData.Category.STARS to planMyNightFilterOther
        )
    }

    fun types(): Map<FilterData.Type, GlowingRadioButton> = with(binding) {
        mapOf(
            FilterData.Type.CATALOG to planMyNightFilterCatalog,
            FilterData.Type.FAVORITE to planMyNightFilterFavori,
            FilterData.Type.MANUAL_TARGET to planMyNightFilterManualTarget
        )
    }

    private fun sortBy(): Map<FilterData.SortBy, GlowingRadioButton> = with(binding) {
        mapOf(
            FilterData.SortBy.DURATION to planMyNightFilterSortDuration,
            FilterData.SortBy.GRADE to planMyNightFilterSortGrade
        )
    }

    /**
     * Force fullscreen height
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing waits until the dialog is shown, when its bottom sheet container can be looked up
        // by id.
        dialog.setOnShowListener { dialogInterface -> setupFullHeight(dialogInterface as BottomSheetDialog) }
        return dialog
    }

    /**
     * Force fullscreen height
     *
     * @param bottomSheetDialog
     */
    fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // Throws if the dialog layout has no design_bottom_sheet view.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        // The height becomes the full window height in pixels. The params are assigned back so
        // that the view takes the change.
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        // With skipCollapsed, dragging the sheet down hides it instead of stopping at the peek
        // height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    /**
     * Get window height used for fullscreen
     *
     * @return heightPixel
     */
    val windowHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            // Throws if the fragment has no context or if unwrapContext does not yield an
            // Activity.
            val activity = context!!.unwrapContext() as Activity
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    companion object {

        private const val DATA_KEY = "DATA_KEY"

        /**
         * Use this instead of the constructor, because onCreate needs the DATA_KEY argument it
         * sets.
         */
        fun create(filterData: FilterData): FilterBottomSheetFragment {
            val fragment = FilterBottomSheetFragment()
            val bundle = Bundle().apply {
                putSerializable(DATA_KEY, filterData)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
