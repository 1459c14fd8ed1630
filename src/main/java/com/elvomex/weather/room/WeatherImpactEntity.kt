/*
 * Holds only the numeric id of a weather impact.
 */
package com.elvomex.weather.room

data class WeatherImpactEntity(val id: Int)
