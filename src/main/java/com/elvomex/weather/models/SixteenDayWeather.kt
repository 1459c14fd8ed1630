/*
 * Holds one day's forecast entry that Gson fills from JSON keys named by @SerializedName;
 * temperature has no annotation, so its key is the property name. Every parameter has a default,
 * so Kotlin adds a no-argument constructor and any key missing from the JSON keeps its default.
 */
package com.elvomex.weather.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SixteenDayWeather(
    @SerializedName("Date") val date: String = "",
    @SerializedName("Sunrise") val sunrise: String = "",
    @SerializedName("Sunset") val sunset: String = "",
    @SerializedName("WeekDay") val weekDay: String = "",
    @SerializedName("DayMonth") val dayMonth: String = "",
    val temperature: DayTemperature = DayTemperature(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
    @SerializedName("Weather") val weather: Weather = Weather(0, "", "", ""),
    @SerializedName("Pressure") val pressure: Int = 0,
    @SerializedName("Humidity") val humidity: Int = 0,
    @SerializedName("Weather_desc") val weatherDesc: String = "",
    @SerializedName("Wind_speed") val windSpeed: Int = 0,
    @SerializedName("Wind_deg") val windDeg: Int = 0,
    @SerializedName("Clouds") val clouds: Int = 0,
    @SerializedName("Rain") val rain: Float = 0.0f,
    @SerializedName("Gust") val gust: Float = 0.0f,
    @SerializedName("Pop") val pop: Int = 0,
    @SerializedName("Descreption") val description: String = "",
    @SerializedName("Feelslike") val feelsLike: String = "",
    @SerializedName("RainForecastmm") val rainForecastMm: String = "",
    @SerializedName("Rain_pop") val rainPop: String = ""
) : Parcelable
