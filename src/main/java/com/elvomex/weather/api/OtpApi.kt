/*
 * Retrofit calls that send an OTP and then check a submitted code.
 */
package com.elvomex.weather.api

import com.elvomex.weather.models.OtpResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface OtpApi {
    @GET("otp/sendOtpInternational/{phone}/{appId}/{email}")
    suspend fun sendOtp(
        @Path("phone") phone: String,
        @Path("email") email: String,
        @Path("appId") appId: String
    ): String

    @GET("otp/checkOtp/{to}/{code}")
    suspend fun checkOtp(
        @Path("to") to: String,
        @Path("code") code: String
    ): OtpResponse
}
