/*
 * Retrofit endpoints that list extension-service types, fetch services by type or id, and read the
 * weather impact for a crop or animal at given coordinates.
 */
package com.elvomex.weather.api

import com.elvomex.weather.models.ExtensionService
import com.elvomex.weather.models.WeatherImpact
import retrofit2.http.GET
import retrofit2.http.Path

interface ExtensionServicesApi {
    @GET("extension_service")
    suspend fun findExtensionTypes(): List<String>

    /**
     * The types string fills one path segment, so Retrofit URL-encodes it as given.
     */
    @GET("extension_service/get_all_agro_services/{types}")
    suspend fun findExtensionServiceByType(
        @Path("types") types: String
    ): List<ExtensionService>

    @GET("extension_service/get_agro_service/{id}")
    suspend fun findExtensionServiceById(
        @Path("id") id: Long
    ): ExtensionService

    @GET("weather_impact/{latitude}/{longitude}/{cropAnimalName}")
    suspend fun getWeatherImpact(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Path("cropAnimalName") name: String
    ): WeatherImpact
}
