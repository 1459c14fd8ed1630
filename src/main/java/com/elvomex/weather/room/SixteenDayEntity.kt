/*
 * Defines the Room row for one day of the sixteen-day forecast, holding display strings, numeric
 * measurements and two nested objects.
 */
package com.elvomex.weather.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sixteen_day_weather")
data class SixteenDayEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val date: String,
    val sunrise: String,
    val sunset: String,
    val weekDay: String,
    val dayMonth: String,

    val temperature: DayTemperatureEntity,
    val weather: DayWeatherEntity,

    val pressure: Int,
    val humidity: Int,
    val weatherDesc: String,
    val windSpeed: Int,
    val windDeg: Int,
    val clouds: Int,
    val rain: Float,
    val gust: Float,
    val pop: Int,

    val description: String,
    val feelsLike: String,
    val rainForecastMm: String,
    val rainPop: String,

    val lastChecked: Long = System.currentTimeMillis()
)
