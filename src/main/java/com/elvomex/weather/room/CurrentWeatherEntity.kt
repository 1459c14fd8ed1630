/*
 * Room table of current weather readings. The weather list column needs a registered TypeConverter
 * such as Converters, because Room cannot store a List directly.
 */
package com.elvomex.weather.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "current_weather_table")
data class CurrentWeatherEntity(
    @PrimaryKey(autoGenerate = true)
    val id:Long = 0,
    val precipitation:Double? = 0.0,
    val dt:Long = 0,
    val sunrise:Long = 0,
    val sunset: Long = 0,
    val temp:Double = 0.0,
    val feelsLike:Double = 0.0,
    val pressure:Long = 0,
    val humidity:Long = 0,
    val dewPoint:Double = 0.0,
    val uvi:Double? = 0.0,
    val clouds:Double? = 0.0,
    val visibility:Double? = 0.0,
    val windSpeed:Double = 0.0,
    val windDeg:Double? = 0.0,
    val windGust:Double? = 0.0,
    val weather:List<WeatherEntity>? = null,
    val background: String? = null,
    val icon:String? = null,
    val description: String? = null,
    val lastChecked: Long = System.currentTimeMillis()
)
