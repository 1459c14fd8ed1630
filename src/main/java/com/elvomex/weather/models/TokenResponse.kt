/*
 * Holds a token reply, with every field nullable and defaulting to null when absent.
 */
package com.elvomex.weather.models

data class TokenResponse(
    val status: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null
)
