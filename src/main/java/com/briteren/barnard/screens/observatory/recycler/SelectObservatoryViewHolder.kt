/*
 * Renders one observatory row. bind fills name, coordinates, altitude, locality and an optional
 * weather block from a SelectObservatoryDataModel, and animates the selection marker and
 * background. newInstance inflates item_observatory_select without attaching it, and clicks go
 * through AbstractClickableViewHolder.
 */
package com.briteren.barnard.screens.observatory.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.databinding.ItemObservatorySelectBinding
import com.briteren.barnard.utils.views.animateInvisible
import com.briteren.barnard.utils.views.animateVisible
import com.briteren.barnard.utils.views.setTextAndVisibility

class SelectObservatoryViewHolder(
    view: View,
    clickListener: (item: Any, source: AbstractClickableViewHolder.SourceView) -> Unit
) : AbstractClickableViewHolder(view, clickListener) {

    private val binding = ItemObservatorySelectBinding.bind(view)

    override fun bind(item: AbstractDataModel) {
        super.bind(item)

        // Items of any other type leave every view as it was last bound.
        if (item is SelectObservatoryDataModel) {
            binding.itemObservatoryName.text = item.name
            // Coordinates show the raw Double with a degree sign, so 51.5 displays as "51.5°".
            binding.itemObservatoryLatitude.text = "${item.latitude}°"
            binding.itemObservatoryLongitude.text = "${item.longitude}°"
            // Altitude is truncated, not rounded, so 1234.9 shows "1234m". A null altitude sets
            // empty text, so a recycled row never keeps another row's altitude.
            binding.itemObservatoryAltitude.text = item.altitude?.let { "${it.toInt()}m" } ?: ""
            binding.itemObservatoryLocality.setTextAndVisibility(item.locality)

            // One of the two branches runs on every bind, so a recycled holder never keeps the
            // previous row's selection state.
            if (item.isSelected) {
                binding.itemObservatorySelected.animateVisible()
                binding.itemObservatoryBackground.animateVisible(0.2f)
            }
            else {
                binding.itemObservatorySelected.animateInvisible()
                binding.itemObservatoryBackground.animateInvisible()
            }

            // The weather group is set to VISIBLE or GONE on each bind, so stale weather from a
            // recycled row cannot show.
            item.weather
                ?.let {
                    binding.itemObservatoryWeatherGroup.visibility = View.VISIBLE

                    with (binding) {
                        // Temperature and wind are truncated with toInt before the unit is
                        // appended, so a value of 21.7 shows as 21 followed by the unit.
                        itemObservatoryTemperature.text = "${it.temperature.value.toInt()}${it.temperature.unit}"
                        itemObservatoryWeather.setImageResource(it.icon)
                        itemObservatoryWind.text = "${it.wind.value.toInt()}${it.wind.unit}"
                        itemObservatoryHumidity.text = it.humidity
                    }
                }
                ?: run {
                    binding.itemObservatoryWeatherGroup.visibility = View.GONE
                }
        }
    }

    companion object {
        val LAYOUT = R.layout.item_observatory_select

        fun newInstance(
            parent: ViewGroup,
            clickListener: (item: Any, source: AbstractClickableViewHolder.SourceView) -> Unit
        ): SelectObservatoryViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LAYOUT, parent, false)

            return SelectObservatoryViewHolder(view, clickListener)
        }
    }

}
