/*
 * Lists observatories with their name, place and coordinates and lets the user pick several of
 * them by tapping rows. The shared selectedItems list holds the selection state. bind draws a full
 * or empty oval from it, selectObservatory adds or removes an observatory on a tap, and
 * removeObservatory and deselect prune it. After these changes the OnItemCountListener hears
 * whether none, one or more observatories are selected.
 */
package com.briteren.barnard.ui.component.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.repository.WeatherRepository
import com.briteren.barnard.ui.observatories.OnItemCountListener

class SelectableObservatoryAdapter constructor(
    private val context: Context,
    private val weatherRepository: WeatherRepository,
    private val countListener: OnItemCountListener
) : RecyclerView.Adapter<SelectableObservatoryAdapter.ObservatoryItemViewHolder>() {
    /**
     * Starts with one placeholder from emptyObservatory, so the list shows a row before
     * setObservatories replaces its contents.
     */
    private val observatories = mutableListOf<OrionObservatory>(OrionObservatory.emptyObservatory())
    /**
     * contains and remove match entries by OrionObservatory equality, and the order of the list
     * follows the order of the taps.
     */
    val selectedItems = arrayListOf<OrionObservatory>()

    fun setObservatories(list: List<OrionObservatory>) {
        observatories.clear()
        observatories.addAll(list)
        notifyDataSetChanged()
    }

    fun removeObservatory(observatory: OrionObservatory) {
        val index = observatories.indexOf(observatory)
        // The index is taken before removal so that notifyItemRemoved animates the correct row.
        observatories.removeAt(index)
        selectedItems.remove(observatory)
        if (selectedItems.isEmpty()) countListener.hasNoObservatorySelected()
        notifyItemRemoved(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObservatoryItemViewHolder =
        ObservatoryItemViewHolder(
            context,
            viewType,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_observatory_with_selection, parent, false)
        )

    override fun getItemCount(): Int = observatories.size

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: ObservatoryItemViewHolder, position: Int) {
        if (observatories.isNotEmpty()) {
            val observatory = observatories[position]
            // The listener is set again on every bind, so it captures the observatory now at this
            // position and not one from an earlier use of the recycled holder.
            holder.itemView.setOnClickListener { holder.selectObservatory(observatory) }
            holder.bind(observatory)
        }
    }

    fun deselect() {
        // Every row is rebound so each oval is redrawn empty, and then the listener hears that
        // nothing is selected.
        selectedItems.clear()
        notifyDataSetChanged()
        countListener.hasNoObservatorySelected()
    }

    inner class ObservatoryItemViewHolder(
        private val context: Context,
        private val viewType: Int,
        view: View
    ) : RecyclerView.ViewHolder(view) {
        private val selected: ImageView = view.findViewById(R.id.image_view_observatory_selected)

        private val name: TextView = view.findViewById(R.id.text_view_observatory_name)
        private val locality: TextView = view.findViewById(R.id.text_view_observatory_locality)
        private val latitude: TextView = view.findViewById(R.id.text_view_observatory_latitude)
        private val longitude: TextView = view.findViewById(R.id.text_view_observatory_longitude)
        private val altitude: TextView = view.findViewById(R.id.text_view_observatory_altitude)

        fun bind(observatory: OrionObservatory) {
            name.text = observatory.name
            // A missing locality or country becomes an empty string, so a null country gives
            // "Paris, ".
            locality.text = String.format("%s, %s", observatory.locality ?: "", observatory.country ?: "")
            // Four decimals are shown after the latitude label, so 48.856614 appears as 48.8566,
            // using the default locale's decimal separator.
            latitude.text = String.format(
                "%s: %.4f",
                context.getString(R.string.latitude),
                observatory.latitude
            )
            longitude.text = String.format(
                "%s: %.4f",
                context.getString(R.string.longitude),
                observatory.longitude
            )
            // No decimals are shown, so an altitude of 35.6 appears as 36.
            altitude.text = String.format(
                "%s: %.0f",
                context.getString(R.string.altitude),
                observatory.altitude
            )
            if (selectedItems.contains(observatory)) selected.setImageResource(R.drawable.ic_oval_full)
            else selected.setImageResource(R.drawable.ic_oval)
        }

        fun selectObservatory(observatory: OrionObservatory) {
            // A second tap on a selected row unselects it, and the oval is updated directly here
            // instead of through a rebind.
            if (selectedItems.contains(observatory)) {
                selectedItems.remove(observatory)
                selected.setImageResource(R.drawable.ic_oval)
                if (selectedItems.isEmpty()) countListener.hasNoObservatorySelected()
            } else {
                selectedItems.add(observatory)
                selected.setImageResource(R.drawable.ic_oval_full)
            }

            // When an unselect empties the list, the branch above has already told the listener,
            // so the zero case just returns. Going from two selected to one calls
            // hasOneObservatorySelected.
            when (selectedItems.size) {
                0 -> return
                1 -> countListener.hasOneObservatorySelected()
                else -> countListener.hasMoreThanOneObservatorySelected(selectedItems.size)
            }
        }
    }
}
