/*
 * Fills one row of the hourly forecast list from a NinetySixHourEntity: time, temperature, icon
 * and date without the year, with the icon loaded asynchronously by Coil.
 */
package com.elvomex.weather.adapters

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.elvomex.weather.databinding.ItemHoulyWeatherBinding
import com.elvomex.weather.room.NinetySixHourEntity

// View holder for hourly weather data
class HourViewHolder(private val binding: ItemHoulyWeatherBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // Bind data to the view holder
    fun bind(hour: NinetySixHourEntity) {
        binding.weatherHourlyTime.text = hour.hour
        // The temperature is printed as stored, with no rounding.
        binding.weatherHourlyTemperature.text = "${hour.temp}℃"
        val weatherHourlyIcon = binding.weatherHourlyIcon
        Coil.imageLoader(weatherHourlyIcon.context).enqueue(
            ImageRequest.Builder(weatherHourlyIcon.context)
                .data(buildWeatherIconUrl(hour.weatherIcon))
                .target(weatherHourlyIcon)
                .build()
        )
        binding.weatherHourlyDate.text = removeYearFromDate(hour.date)
    }

    // Remove year from date
    private fun removeYearFromDate(date: String): String {
        // Returns the text before the last " 20", so a trailing year starting with 20 is dropped;
        // without " 20" the string is unchanged.
        return date.substringBeforeLast(" 20")
    }

    // Build the url for the weather icon
    private fun buildWeatherIconUrl(icon: String): String {
        return "https://openweathermap.org/img/wn/${icon}@4x.png"
    }
}
