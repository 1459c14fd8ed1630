package com.elvomex.weather.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvomex.weather.databinding.ItemHoulyWeatherBinding
import com.elvomex.weather.room.NinetySixHourEntity

/**
 * Shows the list passed in, one holder per hourly entry.
 */
class HourlyWeatherListAdapter(private var hours: List<NinetySixHourEntity>) :
    RecyclerView.Adapter<HourViewHolder>() {

    // Create a new view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HourViewHolder(
            ItemHoulyWeatherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    // Bind the data to the view holder and populate the views with the data
    override fun onBindViewHolder(holder: HourViewHolder, position: Int) {
        // Positions come from getItemCount(), which is hours.size, so the index stays in range
        // while the list is unchanged.
        holder.bind(hours[position])
    }

    // Return the number of items based on the size of the list
    override fun getItemCount() = hours.size
}
