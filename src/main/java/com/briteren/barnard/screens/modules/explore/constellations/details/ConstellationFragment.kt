/*
 * Shows one constellation: its name and description, a drawing of the constellation, a horizontal
 * pager of the catalog objects in it, and a collapsible info sheet. The constellation comes from
 * the fragment arguments. onViewCreated binds the text, sets up the pager, asks the view model for
 * the constellation's objects and observes catalogUpdate. Each update feeds the same list to both
 * the drawing and the pager adapter, so pager positions match list indices. Selection runs both
 * ways: swiping marks the object in the drawing, and picking an object in the drawing scrolls the
 * pager to it.
 */
package com.briteren.barnard.screens.modules.explore.constellations.details

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentConstellationBinding
import com.briteren.barnard.screens.modules.explore.ExploreViewModel
import com.briteren.barnard.ui.component.ConstellationView
import com.briteren.barnard.ui.component.adapter.ObjectInConstellationAdapter
import com.briteren.catalog.data.entities.Constellation
import com.briteren.catalog.data.model.CatalogObject
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlin.math.max

@AndroidEntryPoint
class ConstellationFragment : Hilt_ConstellationFragment(), ObjectInConstellationAdapter.ClickListener, ConstellationView.ObjectSelectedCallback {

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var constellationBinding: FragmentConstellationBinding
    /**
     * Set from the arguments in onViewCreated; every later use assumes it is already set.
     */
    private lateinit var constellation: Constellation.ConstellationWithStars
    private lateinit var exploreViewModel: ExploreViewModel

    /**
     * Takes this fragment as its click listener; its items are replaced on every catalog update.
     */
    val objectAdapter = ObjectInConstellationAdapter(this)
    /**
     * Index of the last selected page, passed to setSelected as the previous page before it is
     * overwritten.
     */
    var currentPage = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        constellationBinding = FragmentConstellationBinding.inflate(inflater, container, false)
        return constellationBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so each instance of the screen has its own view model and
        // update stream.
        exploreViewModel = ViewModelProvider(this).get(ExploreViewModel::class.java)

        // Precondition: arguments must hold a ConstellationWithStars under this key, or the cast
        // throws.
        constellation = arguments?.get("constellation") as Constellation.ConstellationWithStars

        constellationBinding.buttonConstellationGoBack.setOnClickListener { navigateUp() }

        constellationBinding.textViewConstellationName.text = constellation.getLib(requireContext())

        constellationBinding.bottomsheetContainer.textViewConstellationInfoContent.text = constellation.getDescription(requireContext())

        with (constellationBinding.viewPagerObjectInConstellation) {
            val nextItemVisibleSize = resources.getDimension(R.dimen.viewpager_next_item_visible)
            val currentItemMargin = resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)

            adapter = objectAdapter
            // Keeps three pages laid out on each side so the shrunken neighbours stay visible
            // around the current page.
            offscreenPageLimit = 3
            setPageTransformer { page, position ->
                page.also {
                    // Squaring gives a smooth falloff: position 0.5 gives 0.25 and scale 0.75,
                    // while position ±1 gives 0 and is raised to the 0.5 minimum.
                    val transformation = position * position
                    val scale = max(0.5f, (1 - abs(transformation)))
                    it.scaleY = scale
                    it.scaleX = scale
                    // Pulls each neighbour toward the centre by the peek width plus the margin for
                    // each page of offset, so a strip of the next item shows.
                    it.translationX = -(nextItemVisibleSize + currentItemMargin) * position
                }
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The old index is passed before currentPage is overwritten with the new one.
                    objectAdapter.setSelected(currentPage, position)
                    currentPage = position
                    with(constellationBinding.fragViewConstellation) {
                        // Pager positions equal catalogUpdate indices because the adapter items
                        // are mapped from that list in order.
                        val dataModel = objectAdapter.items[position] as ObjectInConstellationDataModel
                        selected = dataModel.item
                        // Redraws so the highlighted object follows the page.
                        invalidate()
                    }
                }
            })

            // Adds the same margin on both sides of each item, matching the margin used in the
            // page transform.
            addItemDecoration(HorizontalMarginItemDecoration(this.context, R.dimen.viewpager_current_item_horizontal_margin))
        }

        // Results arrive later through catalogUpdate, which is observed below.
        exploreViewModel.getObjectInConstellation(constellation.constellation)

        exploreViewModel.catalogUpdate.observe(viewLifecycleOwner){
            with(constellationBinding.fragViewConstellation) {
                // Passing this fragment as the callback routes taps on the drawing back to
                // onObjectSelected.
                setData(constellation = this@ConstellationFragment.constellation, it.catalogUpdate, onObjectSelectedCallback = this@ConstellationFragment)

                objectAdapter.items = it.catalogUpdate!!.map { ObjectInConstellationDataModel(it) }
                // Each update resets the pager to the first object.
                constellationBinding.viewPagerObjectInConstellation.setCurrentItem(0, true)

                objectAdapter.setSelected(currentPage, 0)
            }
        }

        manageBottomViewAnimation()
    }

    /**
     * Tapping the header toggles between expanded and collapsed, and dragging the sheet rotates
     * the arrow to follow the slide.
     */
    fun manageBottomViewAnimation() {
        bottomSheetBehavior = BottomSheetBehavior.from(constellationBinding.bottomsheetContainer.layoutConstellationInfoParent)

        val imageViewArrow = constellationBinding.bottomsheetContainer.imageViewConstellationInfoArrow

        constellationBinding.bottomsheetContainer.layoutConstellationInfoHeader.setOnClickListener {
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset goes from 0 when collapsed to 1 when expanded, so the arrow turns
                // from 0 to 180 degrees.
                imageViewArrow.rotationX = slideOffset * 180
            }
        })
    }

    override fun onItemClicked(catalogObject: CatalogObject) {
        openObjetCardFragment(obj = catalogObject)
    }

    /**
     * Gives every item the same horizontal inset; the dimension resource is read into pixels once,
     * at construction.
     */
    class HorizontalMarginItemDecoration(context: Context, horizontalMarginInDp: Int) : RecyclerView.ItemDecoration() {
        private val horizontalMarginInPx: Int = context.resources.getDimension(horizontalMarginInDp).toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.right = horizontalMarginInPx
            outRect.left = horizontalMarginInPx
        }
    }

    override fun onObjectSelected(obj: CatalogObject) {
        // The object's index in the latest list is also its pager position; a null value means no
        // update yet, and nothing happens.
        val set = exploreViewModel.catalogUpdate.value?.catalogUpdate?.indexOf(obj)
        set?.let {
            constellationBinding.viewPagerObjectInConstellation.setCurrentItem(it, true)
        }
    }

    companion object
}
