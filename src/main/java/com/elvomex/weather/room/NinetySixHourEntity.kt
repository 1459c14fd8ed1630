/*
 * Defines the Room row for one hourly forecast entry in hourly_weather_table, where each row
 * carries its own timezone and a lastChecked time.
 */
package com.elvomex.weather.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert, and lastChecked takes the current epoch
 * milliseconds when the object is built, not when it is inserted.
 */
@Entity(tableName = "hourly_weather_table")
data class NinetySixHourEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val date: String,
    val hour: String,
    val temp: Int,
    val weatherMain: String,
    val weatherDescription: String,
    val pressure: Int,
    val humidity: Int,
    val windSpeed: Int,
    val windDeg: Int,
    val clouds: Int,
    val visibility: Int,
    val pop: Int,
    val weatherIcon: String,
    val feelsLike: String,
    val rainPop: String,
    val timezone: Int,
    val lastChecked: Long = System.currentTimeMillis()
)
