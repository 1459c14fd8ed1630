/*
 * Notification categories, each carrying a lowercase string code in type.
 */
package com.elvomex.weather.models

enum class ElvoMexNotificationType(val type: String) {
    WARNING("warning"),
    LISTING("listing"),
    REQUEST("request"),
    MATCH("match"),
    NEWS("news")
}
