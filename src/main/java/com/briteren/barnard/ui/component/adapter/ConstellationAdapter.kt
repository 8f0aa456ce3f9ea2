/*
 * Lists constellations, showing each one's drawing, localized name and how many catalog objects
 * lie in it. Constellations and catalog objects are replaced separately through the two setters,
 * and each setter rebinds every row. The count is worked out on each bind by scanning objectList
 * for the constellation's id. A tap hands the whole constellation with its stars to the item
 * listener.
 */
package com.briteren.barnard.ui.component.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.ui.component.ConstellationView
import com.briteren.barnard.ui.component.OnItemClickListener
import com.briteren.barnard.utils.StringUtils
import com.briteren.catalog.data.entities.Constellation
import com.briteren.catalog.data.model.CatalogObject

class ConstellationAdapter (
    private val context: Context,
    private var constellationList: List<Constellation.ConstellationWithStars>,
    private var objectList: List<CatalogObject>,
    private val itemClickListener: OnItemClickListener<Constellation.ConstellationWithStars>
) : RecyclerView.Adapter<ConstellationAdapter.ConstellationItemViewHolder>() {

    /**
     * Replacing the list redraws every row, because no per-item change information is kept.
     */
    fun setConstellationData(constellationList: List<Constellation.ConstellationWithStars>) {
        this.constellationList = constellationList
        notifyDataSetChanged()
    }

    /**
     * Only the per-row counts depend on this list, but every row is rebound.
     */
    fun setObjectData(objectList: List<CatalogObject>) {
        this.objectList = objectList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ConstellationItemViewHolder {
        // Inflates with the adapter's own context rather than the parent's.
        val layout =
                LayoutInflater.from(context).inflate(R.layout.item_constellation, parent, false)
        return ConstellationItemViewHolder(context, layout)
    }

    override fun onBindViewHolder(holder: ConstellationItemViewHolder, position: Int) {
        if (constellationList.isNotEmpty()) {
            val constellation = constellationList[position]
            // Counts the objects whose constellation field equals this constellation's id, e.g.
            // three objects tagged with that id give a count of 3. The scan runs over the full
            // object list on every bind.
            val number = objectList.filter { item -> item.constellation == constellation.constellation.id }
            holder.bind(constellation, number.size)
            // Set again on each bind, so a recycled row reports its current constellation.
            holder.itemView.setOnClickListener {
                itemClickListener.onItemClick(constellation)
            }
        }
    }

    override fun getItemCount(): Int {
        return constellationList.size
    }

    inner class ConstellationItemViewHolder(
            private val context: Context,
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val constellationName: TextView =
                itemView.findViewById(R.id.text_view_constellation_name)
        private val objectNumber: TextView =
                itemView.findViewById(R.id.text_view_constellation_object_number)
        private val constellationView: ConstellationView =
                itemView.findViewById(R.id.item_view_constellation)

        fun bind(constellation: Constellation.ConstellationWithStars, number: Int) {
            // The count and an empty name are set first, so if anything below throws, the row
            // does not keep the recycled view's name or count, and the error is logged.
            objectNumber.text = number.toString()
            constellationName.text = ""
            try {
                constellationView.setData(constellation, null, null)
                // The string resource is found by a name built from the id, e.g. id 5 gives
                // "constellations_5_title".
                val id = StringUtils.getId("constellations_${constellation.constellation.id}_title", R.string::class.java)
                constellationName.text = context.resources.getString(id)
            } catch (e: Exception) {
                Log.w("ConstellationAdapter", "Could not bind constellation row", e)
            }

        }
    }

}
