/*
 * Each call builds the OtpApi service from the wrapper's Retrofit instance, awaits the request,
 * and passes the reply to retrofit.success or any thrown Exception to retrofit.exception, so
 * callers receive a Resource rather than an exception.
 */
package com.elvomex.weather.repository

import android.content.Context
import com.elvomex.weather.api.OtpApi
import com.elvomex.weather.models.OtpResponse
import com.elvomex.weather.util.retrofit.Resource
import com.elvomex.weather.util.retrofit.Retrofit

/**
 * Sends and checks one-time codes; every call's result comes back as a Resource.
 */
class OtpRepository(context: Context) {
    private val retrofit = Retrofit(context)

    /**
     * A new service proxy is created on every call rather than kept.
     */
    private fun getApi(): OtpApi {
        return retrofit.getInstance().create(OtpApi::class.java)
    }

    suspend fun sendOtp(phone: String, email: String, appId: String): Resource<String> {
        return try {
            val response = getApi().sendOtp(phone, email, appId)
            retrofit.success(response)
        } catch (e: Exception) {
            retrofit.exception(e)
        }
    }

    suspend fun checkOtp(to: String, code: String): Resource<OtpResponse> {
        return try {
            val response = getApi().checkOtp(to, code)
            retrofit.success(response)
        } catch (e: Exception) {
            retrofit.exception(e)
        }
    }
}
