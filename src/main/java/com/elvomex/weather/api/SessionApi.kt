/*
 * Retrofit POST that records a session entirely through path segments, with no request body.
 */
package com.elvomex.weather.api

import com.elvomex.weather.models.session.SessionResponse
import retrofit2.http.POST
import retrofit2.http.Path

interface SessionApi {
    /**
     * The source segment is filled from the Kotlin parameter named name, and a null latitude or
     * longitude makes Retrofit reject the call.
     */
    @POST("session/{username}/{service}/{loc}/{state}/{country}/{latitude}/{longitude}/{source}")
    suspend fun post(
        @Path("username") username: String = "",
        @Path("service") service: String = "",
        @Path("loc") loc: String = "",
        @Path("state") state: String = "",
        @Path("country") country: String = "",
        @Path("latitude") latitude: Double? = 0.0,
        @Path("longitude") longitude: Double? = 0.0,
        @Path("source") name: String = ""
    ): SessionResponse
}
