/*
 * Retrofit endpoints for weather at a latitude and longitude: current conditions within a radius,
 * hourly, 16-day and 30-day forecast lists, and a forecast summary.
 */
package com.elvomex.weather.api

import com.elvomex.weather.models.CurrentWeather
import com.elvomex.weather.models.SixteenDayWeather
import com.elvomex.weather.models.ThirtyDayWeather
import com.elvomex.weather.models.WeatherSummary
import com.elvomex.weather.models.users.NinetySixHourWeather
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WeatherSummaryApi {
    /**
     * Only the current-weather route takes a radius, and the forecast routes use the coordinates
     * alone.
     */
    @GET("current_weather/{latitude}/{longitude}/{radius}")
    suspend fun getCurrentWeather(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Path("radius") radius: Int
    ): CurrentWeather


    /**
     * Returns a list of NinetySixHourWeather entries, not a single object.
     */
    @GET("weather_forecast_hourly/{latitude}/{longitude}")
    suspend fun getWeatherForecastHourly(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double
    ): List<NinetySixHourWeather>


    @GET("weather_forecast_16_days/{latitude}/{longitude}")
    suspend fun getWeatherForecast16Days(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double
    ): List<SixteenDayWeather>


    @GET("weather_forecast_30_days/{latitude}/{longitude}")
    suspend fun getWeatherForecast30Days(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double
    ): List<ThirtyDayWeather>


    /**
     * Unlike the other routes, this one sends coordinates as query parameters, lon before lat, for
     * example weather/forecasts?lon=36.8&lat=-1.3.
     */
    @GET("weather/forecasts")
    suspend fun getWeatherForecast(
        @Query("lon") lon: Double,
        @Query("lat") lat: Double,
    ): WeatherSummary
}
