/*
 * Holds one weather condition: id, main label, description, icon.
 */
package com.elvomex.weather.room

data class WeatherEntity(val id: Int, val main: String, val description: String, val icon: String)
