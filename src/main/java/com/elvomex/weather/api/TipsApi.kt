/*
 * Retrofit endpoints that fetch every farming tip, or one tip by its numeric id.
 */
package com.elvomex.weather.api

import com.elvomex.weather.models.FarmingTip
import retrofit2.http.GET
import retrofit2.http.Path

interface TipsApi {
    @GET("tips")
    suspend fun findAll(): ArrayList<FarmingTip>

    @GET("tips/{id}")
    suspend fun findOne(
        @Path("id") id: Long
    ): FarmingTip
}
