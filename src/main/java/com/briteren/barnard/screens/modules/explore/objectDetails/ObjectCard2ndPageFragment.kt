/*
 * Builds the second page of an object card from a CatalogObject passed in the fragment arguments.
 * onViewCreated appends one expandable row per attribute (designations, category, discovery,
 * distance, size, magnitude) through addExpandableItem, then fills the right ascension and
 * declination fields. The binding must be set in onCreateView before either of those runs. Solar
 * system objects get coordinates computed for the current moment, while other objects use their
 * stored values. newInstance is the intended way to create the fragment, since it puts the object
 * under the key that onViewCreated reads.
 */
package com.briteren.barnard.screens.modules.explore.objectDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentObjectCard2ndPageBinding
import com.briteren.barnard.ui.text.edit.ExpandableTextView
import com.briteren.barnard.utils.UnitsUtils
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.domain.astro.SolarSystemObjects
import com.briteren.kaa.AAPlus
import com.briteren.utils.convertToJulianDate

import java.util.Date

class ObjectCard2ndPageFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * addExpandableItem must only run after the view exists.
     */
    lateinit var objectCardBinding: FragmentObjectCard2ndPageBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        objectCardBinding = FragmentObjectCard2ndPageBinding.inflate(inflater, container, false)

        return objectCardBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If arguments are absent or hold something other than a CatalogObject, the let block is
        // skipped and the page shows no rows and no coordinates.
        val catalogObject = arguments?.getSerializable(OBJECT_KEY) as? com.briteren.catalog.data.model.CatalogObject
        catalogObject?.let { obj ->

            addExpandableItem(
                iconResId = R.drawable.ic_info,
                title = requireContext().getString(R.string.object_designations),
                titleValue = obj.getTitle(requireContext()),
                content = obj.getDescription(requireContext())
            )

            addExpandableItem(
                iconResId = R.drawable.ic_categories,
                title = requireContext().getString(R.string.object_category),
                titleValue = obj.getCategoryTitle(requireContext()),
                content = obj.getCategoryDescription(requireContext())
            )

            addExpandableItem(
                iconResId = R.drawable.ic_discovery,
                title = requireContext().getString(R.string.object_discovery),
                titleValue = obj.discoveredBy + ", " + obj.discoveredIn,
                content = getString(R.string.glossary_discovery)
            )

            addExpandableItem(
                iconResId = R.drawable.ic_distance,
                title = requireContext().getString(R.string.object_distance),
                titleValue = obj.getDistanceFormatted(),
                content = getString(R.string.glossary_distance)
            )

            // The newline puts the apparent size and the real size on separate lines of the same
            // value text.
            addExpandableItem(
                iconResId = R.drawable.ic_taille,
                title = requireContext().getString(R.string.object_size),
                titleValue = getString(R.string.object_visibleSize) + " : " + obj.getApparentSizeFormatted() + " \n " +
                        getString(R.string.object_realSize) + " : " + obj.getRealSizeFormatted(),
                content = getString(R.string.glossary_size)
            )

            // Rows appear in call order, so this is the last one, and visibleLine=false hides its
            // trailing separator.
            addExpandableItem(
                iconResId = R.drawable.ic_magnitude,
                title = requireContext().getString(R.string.object_magnitude),
                titleValue = obj.magnitude.toString(),
                content = getString(R.string.glossary_magnitude),
                visibleLine = false
            )

            val coordinates =
                if (obj.isSolarSystemObject()) {
                    // Uses the current instant, so a solar system object's position is recomputed
                    // each time the view is created.
                    val jdNow = Date().toInstant().convertToJulianDate();
                    val equatorialCoordinates = AAPlus.equatorialCoordinatesFromSolarObject(jdNow, SolarSystemObjects.getFromLib(obj.id).id)
                    // The factor 15 is the number of degrees per hour of right ascension, so 2 h
                    // becomes 30°. The result goes through the same formatter as the catalog's
                    // stored value.
                    val ra = equatorialCoordinates[0] * 15
                    val de = equatorialCoordinates[1]
                    ra to de
                } else {
                    // The !! throws NullPointerException for a non-solar-system object that has no
                    // stored right ascension or declination.
                    val ra = obj.rightAscension!!
                    val de = obj.declination!!
                    ra to de
                }

            // Conversion des coordonnées
            val raFormatted = UnitsUtils.raToHourMinSec(coordinates.first) // Convertir RA en heures, minutes, secondes
            val deFormatted = UnitsUtils.deToDegMinSec(coordinates.second) // Convertir DEC en degrés, minutes

            // Initialisation des champs de RA et DEC
            val raValue = "${raFormatted.hours}h ${raFormatted.minutes}m ${raFormatted.secondes}s"
            objectCardBinding.textViewObjectCardRightAscensionValue.setText(raValue)

            // Pour la déclinaison (DEC), gérer le signe + et -
            val decValue = if (deFormatted.positive) {
                "${deFormatted.degres}° ${deFormatted.minutes}'"
            } else {
                "-${deFormatted.degres}° ${deFormatted.minutes}'"
            }
            objectCardBinding.textViewObjectCardDeclinationValue.setText(decValue)

        }

    }

    /**
     * Rows are appended to layoutContainer in the order of the calls, which fixes their display
     * order. visibleLine=false hides the separator below the row.
     */
    fun addExpandableItem(iconResId: Int, title: String, titleValue: String, content: String, visibleLine: Boolean=true) {
        val inflater = LayoutInflater.from(requireContext())
        // With attachToRoot false, the container only supplies layout params, so the row is
        // returned unattached and added explicitly further down.
        val itemLayout = inflater.inflate(R.layout.fragment_object_card_item, objectCardBinding.layoutContainer, false)

        val icon = itemLayout.findViewById<ImageView>(R.id.object_card_item_icon)
        val titleTextView = itemLayout.findViewById<TextView>(R.id.object_card_item_title)
        val titleValueTextView = itemLayout.findViewById<TextView>(R.id.object_card_item_title_value)
        val contentTextView = itemLayout.findViewById<ExpandableTextView>(R.id.object_card_item_description)
        val arrowIcon = itemLayout.findViewById<ImageView>(R.id.object_card_item_arrow)
        val contentView = itemLayout.findViewById<View>(R.id.object_card_item_content)
        val line = itemLayout.findViewById<View>(R.id.object_card_item_separator)

        icon.setImageResource(iconResId)
        titleTextView.text = title
        titleValueTextView.text = titleValue
        contentTextView.text = content
        if (!visibleLine) {
            line.visibility = View.GONE
        }

        objectCardBinding.layoutContainer.addView(itemLayout)

        // Each tap installs the progress listener again and then toggles expansion. Progress is
        // scaled to 0–180 degrees of arrow rotation, so 0.5 tilts the arrow 90°, and full
        // expansion flips it.
        contentView.setOnClickListener {
            contentTextView.apply {
                onProgressListener = {
                    arrowIcon.rotationX = it * 180
                }
                expandOrCollapse()
            }
        }
    }

    companion object {

        /**
         * The object goes into the arguments Bundle, which the framework restores when it
         * recreates the fragment, so onViewCreated can still read it afterwards.
         */
        fun newInstance(obj: CatalogObject): ObjectCard2ndPageFragment {
            val fragment = ObjectCard2ndPageFragment()
            val args = Bundle()
            args.putSerializable(OBJECT_KEY, obj)
            fragment.arguments = args
            return fragment
        }

        /**
         * The same key is shared by newInstance when writing and by onViewCreated when reading;
         * changing one side alone leaves the page empty.
         */
        private const val OBJECT_KEY = "OBJECT_KEY"
    }
}
