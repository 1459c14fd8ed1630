/*
 * Retrofit call that sends a refresh token in the Authorization header and returns a
 * TokenResponse.
 */
package com.elvomex.weather.api

import com.elvomex.weather.models.TokenResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface RefreshTokenApi {
    @GET("/api/auth/refresh")
    fun refreshAccessToken(@Header("Authorization") refreshToken: String): Call<TokenResponse>
}
