/*
 * Fills one row of the daily forecast list from a SixteenDayEntity and switches it between a
 * compact summary and an expanded detail panel. bind writes every field, both the summary views
 * and the hidden panel, and then wires the row's click to toggleExpandableLayout. The panel's
 * visibility is the only state. toggleExpandableLayout, hideOtherElements and showOtherElements
 * change it together with the summary views, background, button icon and date text. Because
 * holders are recycled, this state carries over from one day to the next unless bind resets it.
 */
package com.elvomex.weather.adapters

import android.os.Build
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.elvomex.weather.R
import com.elvomex.weather.databinding.ItemDailyWeatherBinding
import com.elvomex.weather.room.SixteenDayEntity

// View holder for the daily weather list
class DayViewHolder(
    private val binding: ItemDailyWeatherBinding
) : RecyclerView.ViewHolder(binding.root) {

    // Bind data to the daily weather item view
    fun bind(day: SixteenDayEntity) {
        // A recycled holder that was left expanded is collapsed first, so each day starts collapsed.
        if (binding.weatherDailyExpandable.visibility == View.VISIBLE) toggleExpandableLayout(day)
        populateViews(day)
        // setOnClickListener replaces the previous listener, so a recycled holder toggles using
        // the day it is now bound to.
        binding.clickListenerView.setOnClickListener { toggleExpandableLayout(day) }
    }

    // Set data to the views
    private fun populateViews(day: SixteenDayEntity) {
        binding.weatherDailyDate.text = day.weekDay
        binding.weatherDailyPrecipitation.text = "${day.pop}%"
        // Max and min are printed as stored, while the morning to night values below are cut to
        // whole numbers.
        binding.weatherDailyTemperature.text = "${day.temperature.max}℃ / ${day.temperature.min}℃"
        val weatherDailyIcon = binding.weatherDailyIcon
        // Coil loads the icon asynchronously and sets it on the ImageView when ready; the expanded
        // icon below requests the same URL.
        Coil.imageLoader(weatherDailyIcon.context).enqueue(
            ImageRequest.Builder(weatherDailyIcon.context)
                .data(buildWeatherIconUrl(day.weather.weatherIcon))
                .target(weatherDailyIcon)
                .build()
        )
        binding.weatherDailyDescription.text = makeTitleCase(day.weather.weatherDescription)

        binding.weatherDailyExpandDescriptionSunrise.text = "Sunrise: ${day.sunrise}"
        binding.weatherDailyExpandDescriptionSunset.text = "Sunset: ${day.sunset}"

        val weatherDailyExpandIcon = binding.weatherDailyExpandIcon
        Coil.imageLoader(weatherDailyExpandIcon.context).enqueue(
            ImageRequest.Builder(weatherDailyExpandIcon.context)
                .data(buildWeatherIconUrl(day.weather.weatherIcon))
                .target(weatherDailyExpandIcon)
                .build()
        )

        binding.weatherDailyExpandDescriptionText.text =
            makeTitleCase(day.weather.weatherDescription)

        // toInt truncates toward zero, so 21.7 shows as 21℃ and -3.6 as -3℃.
        binding.weatherDailyExpandMorningValue.text = "${day.temperature.morn.toInt()}℃"
        binding.weatherDailyExpandDayValue.text = "${day.temperature.day.toInt()}℃"
        binding.weatherDailyExpandEveningValue.text = "${day.temperature.eve.toInt()}℃"
        binding.weatherDailyExpandNightValue.text = "${day.temperature.night.toInt()}℃"

        binding.weatherDailyExpandTemperatureValue.text =
            "${day.temperature.max}℃ / ${day.temperature.min}℃"
        binding.weatherDailyExpandPrecipitationValue.text = "${day.pop}%"
        binding.weatherDailyExpandRainValue.text = "${day.rain}mm"
        binding.weatherDailyExpandWindValue.text = "${day.windSpeed}km/h"
        binding.weatherDailyExpandGustValue.text = "${day.gust}km/h"
        binding.weatherDailyExpandHumidityValue.text = "${day.humidity}%"
        binding.weatherDailyExpandPressureValue.text = "${day.pressure}hPa"

        binding.weatherDailyExpandDescriptionFeelsLikeValue.text = day.feelsLike
    }

    // Construct the URL for the weather icon
    private fun buildWeatherIconUrl(icon: String): String {
        // The icon code from the entity is inserted into a fixed image path that requests the 4x
        // size.
        return "https://openweathermap.org/img/wn/${icon}@4x.png"
    }

    // Remove the year from the date
    private fun removeYearFromDate(date: String): String {
        // Keeps the text before the last " 20", dropping a trailing year that starts with 20 along
        // with its leading space; a string without " 20" comes back unchanged.
        return date.substringBeforeLast(" 20")
    }

    // Capitalize the first letter of each word in a string
    private fun makeTitleCase(string: String): String {
        // Splits on single spaces and uppercases only each word's first character, so "light rain"
        // becomes "Light Rain" and the other letters keep their case.
        return string.split(" ").joinToString(" ") { it.capitalize() }
    }

    // Expand and Collapse the daily weather details
    private fun toggleExpandableLayout(day: SixteenDayEntity) {
        // The panel's visibility alone decides the direction, so calling this twice restores the
        // original look.
        if (binding.weatherDailyExpandable.visibility == View.VISIBLE) {
            binding.weatherDailyExpandable.visibility = View.GONE
            // Context.getColor(int) needs API 23, so on older devices the background keeps
            // whatever colour it had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.root.setBackgroundColor(
                    binding.root.context.getColor(
                        android.R.color.transparent
                    )
                )
            }
            showOtherElements(day)
            binding.expandButton.setImageResource(R.drawable.ic_expand_more_24)
        } else {
            binding.weatherDailyExpandable.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.root.setBackgroundColor(
                    binding.root.context.getColor(
                        android.R.color.background_light
                    )
                )
            }
            hideOtherElements(day)
            binding.expandButton.setImageResource(R.drawable.ic_expand_less_24)
        }
    }

    // Hide other elements to avoid overlapping with expanded view
    private fun hideOtherElements(day: SixteenDayEntity) {
        // INVISIBLE keeps these views' space in the layout, so the row does not reflow while the
        // panel is shown.
        binding.weatherDailyIcon.visibility = View.INVISIBLE
        binding.weatherDailyPrecipitation.visibility = View.INVISIBLE
        binding.weatherDailyTemperature.visibility = View.INVISIBLE
        // While the row is expanded the full date is shown; collapsing restores the year-free form
        // through showOtherElements.
        binding.weatherDailyDate.text = day.date
        binding.weatherDailyDescription.visibility = View.INVISIBLE
    }

    // Show other elements after collapsing the expanded view
    private fun showOtherElements(day: SixteenDayEntity) {
        binding.weatherDailyIcon.visibility = View.VISIBLE
        binding.weatherDailyDescription.visibility = View.VISIBLE
        binding.weatherDailyPrecipitation.visibility = View.VISIBLE
        binding.weatherDailyTemperature.visibility = View.VISIBLE
        binding.weatherDailyDate.text = removeYearFromDate(day.date)
    }
}
