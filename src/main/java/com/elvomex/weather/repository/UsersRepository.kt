/*
 * Wraps each UsersApi call in the same steps: build the API from this repository's Retrofit
 * helper, await the suspending call, pass the response to retrofit.success, and send any caught
 * Exception to retrofit.exception. The calls cover search by position, lookup and creation by
 * username, updates, location changes, two toggles and token refresh. Every method returns a
 * Resource, so a failed request reaches callers as a value rather than as an Exception. The
 * methods share no state apart from the helper and can be called in any order.
 */
package com.elvomex.weather.repository

import android.content.Context
import android.util.Log
import com.elvomex.weather.api.UsersApi
import com.elvomex.weather.models.OtpResponse
import com.elvomex.weather.models.users.User
import com.elvomex.weather.util.retrofit.Resource
import com.elvomex.weather.util.retrofit.Retrofit

class UsersRepository(context: Context) {
    private val retrofit = Retrofit(context)

    /**
     * Built fresh on each call from retrofit.getInstance(), so no API proxy is kept between
     * requests.
     */
    private fun getApi(): UsersApi {
        return retrofit.getInstance().create(UsersApi::class.java)
    }

    /**
     * The radius is forwarded with the coordinates unchanged; nothing here checks its units or
     * range.
     */
    suspend fun findAll(
        latitude: Double,
        longitude: Double,
        radius: Int
    ): Resource<ArrayList<User>> {
        return try {
            val response = getApi().findAll(latitude, longitude, radius)
            retrofit.success(response)
        } catch (e: Exception) {
            retrofit.exception(e)
        }
    }

    suspend fun findOne(username: String): Resource<User> {
        return try {
            val response = getApi().findOne(username)
            retrofit.success(response)
        } catch (e: Exception) {
            retrofit.exception(e)
        }
    }

    suspend fun createOne(model: User): Resource<String> {
        return try {
            val response = getApi().createOne(model)
            retrofit.success(response)
        } catch (e: Exception) {
            // Only createOne logs the exception before it is wrapped; the other methods wrap it
            // without logging.
            Log.e("UsersRepository", "createOne: $e")
            retrofit.exception(e)
        }
    }

    suspend fun updateOne(model: User): Resource<String> {
        return try {
            val response = getApi().updateOne(model)
            retrofit.success(response)
        } catch (e: Exception) {
            retrofit.exception(e)
        }
    }

    /**
     * The Resource<Any> return type means this layer does not check the shape of the response
     * body.
     */
    suspend fun updateUserLocation(
        username: String,
        latitude: Double,
        longitude: Double
    ): Resource<Any> {
        return try {
            val response = getApi().updateUserLocation(username, latitude, longitude)
            retrofit.success(response)
        } catch (e: Exception) {
            retrofit.exception(e)
        }
    }

    suspend fun toggleActiveUser(username: String): Resource<Any> {
        return try {
            val response = getApi().toggleActiveUser(username)
            retrofit.success(response)
        } catch (e: Exception) {
            retrofit.exception(e)
        }
    }

    suspend fun toggleWeatherAdmin(username: String): Resource<Any> {
        return try {
            val response = getApi().toggleWeatherAdmin(username)
            retrofit.success(response)
        } catch (e: Exception) {
            retrofit.exception(e)
        }
    }

    /**
     * No arguments are passed, so the request carries only what the instance from
     * retrofit.getInstance() adds.
     */
    suspend fun refreshAccessToken(): Resource<OtpResponse> {
        return try {
            val response = getApi().refreshAccessToken()
            retrofit.success(response)
        } catch (e: Exception) {
            retrofit.exception(e)
        }
    }
}
