/*
 * Retrofit interface that POSTs a ContactUsRequest body to contact_us and reads the reply as Any.
 */
package com.elvomex.weather.api

import com.elvomex.weather.models.ContactUsRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ContactUsApi {
   @POST("contact_us")
   suspend fun create(@Body model: ContactUsRequest): Any
}
