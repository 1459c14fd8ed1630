/*
 * Holds one alert parsed by Gson. Because every field has a default, Kotlin generates a
 * no-argument constructor.
 */
package com.elvomex.weather.models

import com.google.gson.annotations.SerializedName

data class WeatherAlerts(
    @SerializedName("sender_name")
    val senderName: String = "",
    val event: String = "",
    val start: Long = 0L,
    val end: Long = 0L,
    val description: String = "",
    val tags: String = ""
)
