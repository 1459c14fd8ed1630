/*
 * Carries one hourly forecast entry that Gson maps from capitalized JSON keys and that passes
 * between Android components as a Parcelable.
 */
package com.elvomex.weather.models.users

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is non-null and has no default. Date, hour, feels-like temperature and rain
 * probability are strings, while temperature, pop and the other measures are integers, so callers
 * parse the string fields themselves.
 */
@Parcelize
data class NinetySixHourWeather(
	@SerializedName("Date")
	val date: String,
	@SerializedName("Hour")
	val hour: String,
	@SerializedName("Temp")
	val temp: Int,
	@SerializedName("Weather_main")
	val weatherMain: String,
	@SerializedName("Weather_description")
	val weatherDescription: String,
	@SerializedName("Pressure")
	val pressure: Int,
	@SerializedName("Humidity")
	val humidity: Int,
	@SerializedName("Wind_speed")
	val windSpeed: Int,
	@SerializedName("Wind_deg")
	val windDeg: Int,
	@SerializedName("Clouds")
	val clouds: Int,
	@SerializedName("Visibility")
	val visibility: Int,
	@SerializedName("Pop")
	val pop: Int,
	@SerializedName("Weather_icon")
	val weatherIcon: String,
	@SerializedName("Feelslike")
	val feelsLike: String,
	@SerializedName("Rain_pop")
	val rainPop: String,
	@SerializedName("Timezone")
	val timezone: Int
) : Parcelable
