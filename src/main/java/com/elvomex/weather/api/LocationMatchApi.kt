/*
 * Retrofit endpoint that lists location matches of a type near coordinates within a radius, for a
 * common name and username.
 */
package com.elvomex.weather.api

import com.elvomex.weather.models.LocationMatch
import retrofit2.http.GET
import retrofit2.http.Path

interface LocationMatchApi {
    /**
     * Here commonName comes before username in the URL, the reverse of FilterApi.
     */
    @GET("{type}/location_match/{latitude}/{longitude}/{radius}/{commonName}/{username}")
    suspend fun findAll(
        @Path("type") type: String,
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Path("radius") radius: Int,
        @Path("commonName") commonName: String,
        @Path("username") username: String
    ): List<LocationMatch>
}
