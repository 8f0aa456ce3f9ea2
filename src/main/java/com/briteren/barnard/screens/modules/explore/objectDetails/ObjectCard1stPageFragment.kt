/*
 * Fills the first page of an object card from a CatalogObject passed in the fragment arguments and
 * keeps its sky position current. newInstance stores the object under "OBJECT_KEY", and
 * onViewCreated reads it back from that key. onCreateView must inflate the binding before
 * onViewCreated writes the name, type, duration and constellation fields. Altitude, azimuth and
 * compass direction are recomputed each time the current observatory changes. getCardinalDirection
 * turns the rounded azimuth into the compass point used to look up a string resource.
 */
package com.briteren.barnard.screens.modules.explore.objectDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentObjectCard1stPageBinding
import com.briteren.barnard.screens.modules.explore.ExploreViewModel
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.utils.StringUtils
import com.briteren.barnard.utils.remove
import com.briteren.catalog.data.model.CatalogObject
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.round
import kotlin.math.roundToInt
import timber.log.Timber

@AndroidEntryPoint
class ObjectCard1stPageFragment : AbsNavigationFragment() {

    /**
     * Obtained with viewModels(), so it is scoped to this fragment rather than shared with the
     * host activity.
     */
    val explorerViewModel: ExploreViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var objectCardBinding: FragmentObjectCard1stPageBinding

    companion object {
        /**
         * The object is written with putSerializable, so CatalogObject must be Serializable;
         * onViewCreated reads it back with the same "OBJECT_KEY" string.
         */
        fun newInstance(obj: CatalogObject): ObjectCard1stPageFragment {
            return ObjectCard1stPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("OBJECT_KEY", obj)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        objectCardBinding = FragmentObjectCard1stPageBinding.inflate(inflater, container, false)
        return objectCardBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectedObservatory = explorerViewModel.currentObservatory

        // The safe cast yields null if the argument is missing or has another type, and then the
        // block below is skipped and the layout keeps its defaults.
        val obj = arguments?.getSerializable("OBJECT_KEY") as? CatalogObject

        obj?.let {
            obj.getObjBitmap(requireContext())?.let { bitmap ->
                objectCardBinding.imageViewObjectCardBackground.setImageBitmap(bitmap)
            }

            val objectName = obj.getTitle(requireContext())

            // For categories containing "solar", the name field is blanked and the title goes into
            // the id field instead of the catalogue id.
            if (obj.category.contains("solar")) {
                objectCardBinding.textviewObjectCardObjectName.text =
                    ""
                objectCardBinding.textviewObjectCardObjectId.text = objectName
            } else {
                objectCardBinding.textviewObjectCardObjectName.text = objectName
                objectCardBinding.textviewObjectCardObjectId.text = obj.id
            }
            objectCardBinding.textviewObjectCardObjectType.text =
                obj.getCategoryTitle(requireContext())

            // A duration of 0 hides both the time label and its value instead of showing "0 min".
            if (obj.duration == 0) {
                objectCardBinding.textViewObjectCardTimeValue.visibility = View.GONE
                objectCardBinding.textViewObjectCardTime.visibility = View.GONE
            } else {
                objectCardBinding.textViewObjectCardTimeValue.text =
                    String.format("%d min", obj.duration)
            }

            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed,
            // and it recomputes the coordinates for every new observatory value.
            explorerViewModel.currentObservatory.observe(viewLifecycleOwner) { selectedObservatory ->
                try {
                    val horizontalCoordinate = obj.calculateHorizontalCoordinate(
                        selectedObservatory.latitude,
                        selectedObservatory.longitude,
                        selectedObservatory.altitude
                    )
                    objectCardBinding.textViewObjectCardAltitudeValue.text =
                        "${horizontalCoordinate.altitude.roundToInt()}°"
                    objectCardBinding.textViewObjectCardAzimuthValue.text =
                        "${horizontalCoordinate.azimuth.roundToInt()}°"

                    // The resource name comes from the compass point; for example, an azimuth of
                    // 100 gives "E" and the lookup key "cardinalLong_E".
                    val cardinalFullTerm = getString(
                        StringUtils.getId(
                            "cardinalLong_${
                                getCardinalDirection(
                                    horizontalCoordinate.azimuth.roundToInt()
                                )
                            }", R.string::class.java
                        )
                    )

                    objectCardBinding.textViewObjectCardAzimuth.text =
                        getString(R.string.object_direction, cardinalFullTerm)

                } catch (e: Exception) {
                    Timber.e(e)
                    objectCardBinding.textViewObjectCardAltitudeValue.text =
                        "??°"
                    objectCardBinding.textViewObjectCardAzimuthValue.text =
                        "??°"
                    objectCardBinding.textViewObjectCardAzimuth.text =
                        getString(R.string.object_direction, "??")
                }
            }

            // The constellation row is shown only when the object has a constellation and is not a
            // solar system object; otherwise it is removed.
            if (obj.constellation != null && !obj.isSolarSystemObject()) {

                val constellationId = "constellations_${obj.constellation}_title"
                val constellationTitle = getString(
                    StringUtils.getId(
                        constellationId,
                        R.string::class.java
                    )
                )
                objectCardBinding.textViewObjectCardConstellationValue.text = constellationTitle
                // A tap resolves the stored constellation id through the view model and opens that
                // constellation.
                objectCardBinding.cardObjectCardConstellation.setOnClickListener {
                    openConstellationFragment(
                        explorerViewModel.getConstellationFromId(obj.constellation!!)!!
                    )
                }

            } else {
                objectCardBinding.cardObjectCardConstellation.remove()
            }


            // The pager is looked up from the root view by id and moved to its second page (index
            // 1) with animation.
            objectCardBinding.imageViewObjectCardGoToNextPage.setOnClickListener {
                val viewPager =
                    view.rootView.findViewById<ViewPager2>(R.id.view_pager_object_card)
                viewPager.setCurrentItem(1, true)
            }
        }
    }

    // Maps an azimuth in degrees to one of the eight compass points
    fun getCardinalDirection(azimuth: Int): String {
        val leap = 360
        val directions = arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")
        // A negative azimuth is shifted once by 360; for example, -10 becomes 350.
        val value = azimuth.takeIf { it >= 0 } ?: (azimuth + leap)
        // Each compass point covers a 45° sector centred on it. For example, 100 × 8 / 360 ≈ 2.22
        // rounds to 2, which is "E". For 340, the result ≈ 7.56 rounds to 8, which is past the
        // last index.
        val index = round((value * (directions.size)) / leap.toDouble()).toInt()
        // An index outside the array, such as the 8 produced by azimuths near 360, falls back to
        // "N".
        return directions.getOrElse(index) { "N" }
    }

}
