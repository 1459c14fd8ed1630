/*
 * Holds one tip record parsed by Gson, mapping the snake_case timestamp keys to nullable string
 * fields.
 */
package com.elvomex.weather.models

import com.google.gson.annotations.SerializedName

data class Tip(
    val id: Int,
    val body: String,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("deleted_at")
    val deletedAt: String?
)
