package com.elvomex.weather

/**
 * Must match the ID under which the notification channel is registered.
 */
const val NOTIFICATION_CHANNEL_ID = "weather_channel"
