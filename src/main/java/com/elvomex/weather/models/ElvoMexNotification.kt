/*
 * Notification record for Gson, with snake_case timestamp keys mapped to camelCase fields; id,
 * icon, isRead, type and deletedAt have constructor defaults.
 */
package com.elvomex.weather.models

import com.google.gson.annotations.SerializedName

data class ElvoMexNotification(
    val id: Int? = 0,
    val title: String,
    val icon: String? = null,
    val isRead: Boolean = false,
    val type: ElvoMexNotificationType = ElvoMexNotificationType.NEWS,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("deleted_at") val deletedAt: String? = null
)
