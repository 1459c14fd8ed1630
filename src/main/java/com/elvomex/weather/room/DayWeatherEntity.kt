/*
 * Plain holder of one weather condition, with no Room table.
 */
package com.elvomex.weather.room

data class DayWeatherEntity(
    val weatherId: Int,
    val weatherMain: String,
    val weatherDescription: String,
    val weatherIcon: String
)
