/*
 * Posts a user's service, location and name through SessionApi in one suspending call and returns
 * the outcome as a Resource. A failure is returned as a value instead of being thrown to the
 * caller. Nullable latitude and longitude are passed through unchanged.
 */
package com.elvomex.weather.repository

import android.content.Context
import com.elvomex.weather.api.SessionApi
import com.elvomex.weather.models.session.SessionResponse
import com.elvomex.weather.util.retrofit.Resource
import com.elvomex.weather.util.retrofit.Retrofit

class SessionRepository(context: Context) {
    private val retrofit = Retrofit(context)
    /**
     * A new API proxy is created from retrofit.getInstance() on every call rather than stored in a
     * field.
     */
    private fun getApi(): SessionApi {
        return retrofit.getInstance().create(SessionApi::class.java)
    }

    suspend fun post(
        username: String,
        service: String,
        loc: String,
        state: String,
        country: String,
        latitude: Double?,
        longitude: Double?,
        name: String
    ): Resource<SessionResponse> {
        return try {
            val response = getApi().post(
                username,
                service,
                loc, state,
                country,
                latitude,
                longitude, name
            )
            retrofit.success(response)
        } catch (e: Exception) {
            // Any Exception thrown while calling the API is turned into a Resource by
            // retrofit.exception instead of propagating.
            retrofit.exception(e)
        }
    }
}
