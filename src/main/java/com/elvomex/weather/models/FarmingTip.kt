/*
 * Holds one farming tip's title and body, with an optional id and timestamps that Gson reads from
 * snake_case JSON keys.
 */
package com.elvomex.weather.models

import com.google.gson.annotations.SerializedName

data class FarmingTip (
    val id: Long? = null,
    val title: String,
    val body: String,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null,

    @SerializedName("deleted_at")
    val deletedAt: String? = null,
)
