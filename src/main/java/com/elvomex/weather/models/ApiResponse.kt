/*
 * Generic envelope of three integer counters and an item list, every field defaulting to zero or
 * null.
 */
package com.elvomex.weather.models

data class ApiResponse<T>(
    val total: Int = 0,
    val limit: Int = 0,
    val skip: Int = 0,
    val data: List<T>? = null
)
