/*
 * Retrofit endpoint that lists location matches for a type around a latitude and longitude within
 * a radius, filtered by username, common name and category, all sent as path segments.
 */
package com.elvomex.weather.api

import com.elvomex.weather.models.LocationMatch
import retrofit2.http.GET
import retrofit2.http.Path

interface FilterApi {
    @GET("{type}/location/{latitude}/{longitude}/{radius}/{username}/{common_name}/{category}")
    suspend fun findAll(
        @Path("type") type: String,
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Path("radius") radius: Int,
        @Path("username") username: String,
        @Path("common_name") common_name: String,
        @Path("category") category: String,
    ): List<LocationMatch>
}
