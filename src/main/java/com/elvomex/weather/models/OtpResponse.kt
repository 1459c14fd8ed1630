/*
 * Reply holding a status and two tokens, each nullable and defaulting to null.
 */
package com.elvomex.weather.models

data class OtpResponse (
    val status: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null)
