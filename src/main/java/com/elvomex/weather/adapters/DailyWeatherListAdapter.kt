package com.elvomex.weather.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvomex.weather.databinding.ItemDailyWeatherBinding
import com.elvomex.weather.room.SixteenDayEntity

// Adapter to display weather data for each of the sixteen days
class DailyWeatherListAdapter(private var days: List<SixteenDayEntity>) :
    RecyclerView.Adapter<DayViewHolder>() {

    // Create a view holder for each day
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DayViewHolder(
            ItemDailyWeatherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    // Bind data to the view holder for each day
    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount(), which is days.size, so this
        // lookup stays in range while the list is unchanged.
        holder.bind(days[position])
    }

    // Return the number of days
    override fun getItemCount() = days.size
}
