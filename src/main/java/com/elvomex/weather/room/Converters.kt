/*
 * Room stores a list of WeatherEntity as one JSON text column by converting it with Gson in both
 * directions. A null value passes through as null either way.
 */
package com.elvomex.weather.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    @TypeConverter
    fun fromWeatherEntityList(weatherList: List<WeatherEntity>?): String? {
        if (weatherList == null) {
            return null
        }
        val gson = Gson()
        return gson.toJson(weatherList)
    }

    @TypeConverter
    fun toWeatherEntityList(weatherString: String?): List<WeatherEntity>? {
        if (weatherString == null) {
            return null
        }
        val gson = Gson()
        // The TypeToken keeps the List element type at runtime, so Gson can rebuild WeatherEntity
        // objects rather than generic maps.
        val type = object : TypeToken<List<WeatherEntity>>() {}.type
        return gson.fromJson(weatherString, type)
    }
}
