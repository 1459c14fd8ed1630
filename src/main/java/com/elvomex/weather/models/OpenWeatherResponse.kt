/*
 * Models a weather response whose defaults describe one fixed location and timezone, with every
 * forecast section nullable. Because array properties in a data class compare by identity, equals
 * and hashCode are overridden so that hourly and daily are compared by their elements instead.
 */
package com.elvomex.weather.models

import com.elvomex.weather.models.forecast.DailyForecast
import com.elvomex.weather.models.forecast.HourlyForecast
import com.elvomex.weather.models.forecast.MinuteForecast

data class OpenWeatherResponse(
        val lat: Double = -15.4213,
        val lon: Double = 28.3417,
        val timezone: String = "Africa/Lusaka",
        val timezone_offset: Int = 7200,
        val current: CurrentWeather? = null,
        val minutely: Array<MinuteForecast>? = null,
        val hourly: Array<HourlyForecast>? = null,
        val daily: Array<DailyForecast>? = null,
        val alerts: WeatherAlerts? = null

) {
    /**
     * Compares lat, lon, timezone, offset and current directly, and hourly and daily element by
     * element; minutely and alerts are not read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, other?.javaClass is null, so this check also returns false for null.
        if (javaClass != other?.javaClass) return false

        other as OpenWeatherResponse

        if (lat != other.lat) return false
        if (lon != other.lon) return false
        if (timezone != other.timezone) return false
        if (timezone_offset != other.timezone_offset) return false
        if (current != other.current) return false
        // Both arrays null counts as equal and exactly one null as unequal; otherwise
        // contentEquals pairs elements in order using their equals.
        if (hourly != null) {
            if (other.hourly == null) return false
            if (!hourly.contentEquals(other.hourly)) return false
        } else if (other.hourly != null) return false
        if (daily != null) {
            if (other.daily == null) return false
            if (!daily.contentEquals(other.daily)) return false
        } else if (other.daily != null) return false

        return true
    }

    /**
     * Folds the same fields that equals reads, multiplying by 31 each step and using 0 for a null
     * field, so objects that compare equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = lat.hashCode()
        result = 31 * result + lon.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + timezone_offset
        result = 31 * result + (current?.hashCode() ?: 0)
        result = 31 * result + (hourly?.contentHashCode() ?: 0)
        result = 31 * result + (daily?.contentHashCode() ?: 0)
        return result
    }
}
