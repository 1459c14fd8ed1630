/*
 * Retrofit endpoints that create, update and look up users, set a user's location or plus code,
 * toggle flags, and call OTP and token refresh routes.
 */
package com.elvomex.weather.api

import com.elvomex.weather.models.OtpResponse
import com.elvomex.weather.models.users.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UsersApi {
    @POST("users")
    suspend fun createOne(
        @Body model: User
    ): String

    @GET("users/location/{latitude}/{longitude}/{radius}")
    suspend fun  findAll(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Path("radius") radius: Int
    ): ArrayList<User>

    @GET("users/{username}")
    suspend fun findOne(
        @Path("username") username: String
    ): User

    /**
     * The leading slash resolves this path from the host root and ignores any path in the base
     * URL.
     */
    @GET("/auth/refresh")
    suspend fun refreshAccessToken(): OtpResponse

    /**
     * Unlike OtpApi.sendOtp, this takes only a username and decodes the reply as a User.
     */
    @GET("otp/sendOtp/{username}")
    suspend fun sendOtp(
        @Path("username") username: String
    ): User

    /**
     * Coordinates are sent as path segments with no body, and the reply is read as Any.
     */
    @PUT("users/setLonLat/{username}/{latitude}/{longitude}")
    suspend fun updateUserLocation(
        @Path("username") username: String,
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double
    ): Any

    @PUT("users")
    suspend fun updateOne(
        @Body model: User
    ): String

    /**
     * Each toggle sends no body and returns Unit, so callers learn of a failure only through a
     * thrown exception.
     */
    @PUT("users/toggleEwsAdmin/{username}")
    suspend fun toggleEwsAdmin(
        @Path("username") username: String
    )

    @PUT("users/toggleWeatherAdmin/{username}")
    suspend fun toggleWeatherAdmin(
        @Path("username") username: String
    )

    @PUT("users/toggleActiveUser/{username}")
    suspend fun toggleActiveUser(
        @Path("username") username: String
    )

    @PUT("users/plus_code/{username}/{plus_code}")
    suspend fun setUserPlusCode(
        @Path("username") username: String,
        @Path("plus_code") plusCode: String,
    )
}
