/*
 * Binds catalogue objects to recycled views, choosing the layout once from the adapter type.
 * setData and setObservatory replace the list or the observing place and redraw every row. Each
 * holder computes the object's horizontal position from the adapter's current observatory at bind
 * time, and reads the favourite state from the repository. A favourite tap writes to the
 * repository and repaints only that button. A tap on the row passes the bound object to the
 * listener.
 */
package com.briteren.barnard.screens.modules.explore.catalog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.repository.ObjectPreferenceRepository
import com.briteren.barnard.ui.component.OnItemClickListener
import com.briteren.catalog.data.model.CatalogObject
import kotlin.math.roundToInt

/**
 * Lists catalogue objects: as cards in a horizontal strip (HORIZONTAL) or as rows (VERTICAL,
 * SEARCH, FAVORITE). Each shows its name, id, category and observation time, its altitude and
 * azimuth from the observatory when showCoordinates is on, and a favourite toggle.
 */
class CatalogAdapter(
    private val context: Context?,
    private val type: AdapterType,
    private var data: List<CatalogObject> = listOf(),
    private var observatory: OrionObservatory? = null,
    private val showCoordinates: Boolean,
    private val objectPreferenceRepository: ObjectPreferenceRepository,
    private val onItemClickListener: OnItemClickListener<CatalogObject>,
) : RecyclerView.Adapter<CatalogAdapter.CatalogViewHolder>() {

    /**
     * Only HORIZONTAL changes anything here: it selects the card layout, and VERTICAL, SEARCH and
     * FAVORITE all get the row layout.
     */
    enum class AdapterType { HORIZONTAL, VERTICAL, SEARCH, FAVORITE }

    /** A null list empties the adapter. */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(objects: List<CatalogObject>?) {
        data = objects ?: listOf()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setObservatory(observatory: OrionObservatory) {
        this.observatory = observatory
        // The coordinates are computed inside bind, so a new observatory shows only after this
        // rebinds the rows already on screen.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogViewHolder {
        val layout = if (type == AdapterType.HORIZONTAL) R.layout.item_catalogobject_horizontal else R.layout.item_catalogobject_vertical
        // A null context falls back to the parent's context. attachToRoot is false because
        // RecyclerView attaches the view itself.
        return CatalogViewHolder(LayoutInflater.from(context ?: parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: CatalogViewHolder, position: Int) {
        // position is always below getItemCount, which is data.size, so this index stays in range.
        holder.bind(data[position])
    }

    /**
     * Inner, so bind can read the adapter's observatory, showCoordinates, repository and listener.
     * Holders are reused, so bind must reset every view, including the visibility and listeners it
     * changes.
     */
    inner class CatalogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.textview_itemcatalog_object_name)
        private val objectId: TextView = view.findViewById(R.id.textview_itemcatalog_object_id)
        private val objectType: TextView = view.findViewById(R.id.textview_itemcatalog_object_type)
        private val observationTime: TextView = view.findViewById(R.id.textview_itemcatalog_observationtime)
        private val coordinates: TextView = view.findViewById(R.id.textview_itemcatalog_horizontalcoordinates)
        private val favorite: ImageButton = view.findViewById(R.id.button_itemcatalog_object_favorite)
        private val image: ImageView = view.findViewById(R.id.image_view_itemcatalog_object)

        fun bind(obj: CatalogObject) {
            val context = itemView.context
            // Falls back from title to name to id; with neither a title nor a name, the id appears
            // in both text views.
            name.text = obj.getLocaleTitle() ?: obj.getLocaleName() ?: obj.id
            objectId.text = obj.id
            // Any exception from the category lookup shows the raw category value instead.
            objectType.text = try {
                obj.getCategoryTitle(context)
            } catch (e: Exception) {
                obj.category
            }
            // For example, a duration of 45 shows as "45 min".
            observationTime.text = String.format("%d min", obj.duration)
            image.setImageBitmap(obj.getObjBitmap(context))

            val place = observatory
            // The line shows only when both conditions hold and the calculation succeeds. For
            // example, altitude 23.5 and azimuth 181.4 pass 24 and 181 to the string.
            if (showCoordinates && place != null) {
                val horizontal = try {
                    obj.calculateHorizontalCoordinate(place.latitude, place.longitude, place.altitude)
                } catch (e: Exception) {
                    null
                }
                coordinates.visibility = if (horizontal != null) View.VISIBLE else View.GONE
                horizontal?.let {
                    coordinates.text = context.getString(R.string.catalog_horizontalCoordinates, it.altitude.roundToInt(), it.azimuth.roundToInt())
                }
            } else {
                // Set explicitly because a recycled view may still be visible from an earlier
                // bind.
                coordinates.visibility = View.GONE
            }

            showFavorite(objectPreferenceRepository.isFavorite(obj.id))
            // Replaced on each bind so that the click captures this object and not the one the
            // holder showed before.
            favorite.setOnClickListener {
                objectPreferenceRepository.toggleFavorite(obj.id)
                // Reads the stored state back instead of flipping the icon locally, so the icon
                // matches what the repository holds.
                showFavorite(objectPreferenceRepository.isFavorite(obj.id))
            }
            itemView.setOnClickListener { onItemClickListener.onItemClick(obj) }
        }

        private fun showFavorite(isFavorite: Boolean) {
            favorite.setImageResource(if (isFavorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off)
        }
    }
}
