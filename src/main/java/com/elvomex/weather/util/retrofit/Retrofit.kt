/*
 * Builds the Retrofit instances used to reach the backend and turns call outcomes into Resource
 * values. One shared OkHttp client carries an interceptor that sends the stored access token as a
 * bearer header. It keeps any token the server returns in an Authorization response header, and on
 * a 400, 401 or 403 asks refreshToken for new tokens before retrying once. refreshToken uses its
 * own Retrofit without that client, so the refresh request is not intercepted. Callers get
 * services from getInstance and wrap results with success or exception.
 */
package com.elvomex.weather.util.retrofit

import android.content.Context
import com.elvomex.weather.api.RefreshTokenApi
import com.elvomex.weather.models.TokenResponse
import com.elvomex.weather.util.getAccessToken
import com.elvomex.weather.util.getRefreshToken
import com.elvomex.weather.util.setAccessToken
import com.elvomex.weather.util.setRefreshToken
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory

class Retrofit(context: Context) {
    companion object {
        /**
         * The backend's address: the system property farmweather.api.url when it is set, else the
         * production backend.
         */
        val baseUrl: String
            get() = System.getProperty("farmweather.api.url", "https://api.farm-weather.example/api/")
    }

    /**
     * Created once per Retrofit object and shared by every instance getInstance builds, so all
     * their calls pass through the interceptor.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val original: Request = chain.request()
                val requestBuilder: Request.Builder = original.newBuilder()
                requestBuilder.header("Authorization", "Bearer " + context.getAccessToken())
                var response = chain.proceed(requestBuilder.build())
                var header = response.headers().get("Authorization")
                println("__print.HEADER::" + (if (header.isNullOrEmpty()) "none" else "received"))
                // For a header of "Bearer abc123", substring(7) skips the seven characters of
                // "Bearer " and stores abc123.
                if (header != null && !header.isEmpty()) {
                    // Strip the "Bearer " prefix
                    context.setAccessToken(header.substring(7))
                }
                // 400, 401 and 403 all trigger a single refresh. The retried response is returned
                // as it is, with no second refresh; when the refresh fails, the first response is.
                if (response.code() == 401 || response.code() == 403 || response.code() == 400) {
                    //get a new accessToken using refreshToken
                    // The refresh runs synchronously on the OkHttp thread. If no refresh token is
                    // stored, the !! throws here.
                    val token = refreshToken(context, context.getRefreshToken()!!)
                    if (token != null) {
                        // Closed only when it is replaced by the retry; otherwise the caller reads
                        // its error body.
                        response.close()
                        val newRequest = original.newBuilder()
                            .header("Authorization", "Bearer $token")
                            .build()
                        // The retry goes through chain.proceed, so it goes on toward the network
                        // without passing this interceptor again.
                        return chain.proceed(newRequest)
                    } else {
                        println("__print.addInterceptor.ERROR::" + response.message())
                    }
                }
                return response
            }
        })
        .connectTimeout(2, TimeUnit.MINUTES) // connect timeout
        .readTimeout(2, TimeUnit.MINUTES) // socket timeout
        .build()

    /**
     * Sends the refresh token as a bearer header and, on a 2xx answer, stores both returned tokens
     * before handing back the new access token; an HTTP error or an IOException yields null.
     */
    private fun refreshToken(context: Context, refreshToken: String): String? {
        val call = retrofit2.Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RefreshTokenApi::class.java)
            .refreshAccessToken("Bearer $refreshToken")
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                val tokenResponse: TokenResponse = response.body()!!
                context.setAccessToken(tokenResponse.accessToken)
                context.setRefreshToken(tokenResponse.refreshToken)
                return tokenResponse.accessToken
            } else {
                println("__print.refreshToken.response::$response")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Each call builds a new Retrofit object; the base URL can be overridden, otherwise the
     * companion's baseUrl is used.
     */
    fun getInstance(baseUrl: String = Retrofit.baseUrl) =
        retrofit2.Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()


    fun <T: Any> success(data: T): Resource<T>{
        return Resource.success(data)
    }

    /**
     * Maps a failed call to an error Resource with no data. For example, a SocketTimeoutException
     * gives the message Timeout, and an HttpException gives its raw error body, or an empty string
     * when there is none.
     */
    fun <T> exception(e: Exception): Resource<T>{
        println("__print::Retrofit.exception::${e}")
        return when (e) {
            is HttpException -> {
                // string() consumes the body, which can be read only once.
                val errJson = e.response()?.errorBody()?.string() ?: ""
                Resource.error(errJson)
            }
            is SocketTimeoutException -> Resource.error("Timeout")
            is UnknownHostException -> Resource.error("Connection error, check your internet.")
            else -> Resource.error(e.localizedMessage)
        }
    }
}
