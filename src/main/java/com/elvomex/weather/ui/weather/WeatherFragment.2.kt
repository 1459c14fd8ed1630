package com.elvomex.weather.ui.weather

/**
 * The two names must stay distinct, so one worker's name never matches the other's.
 */
private const val NOTIFICATION_WORKER = "NOTIFICATION_WORKER"
private const val WEATHER_WORKER = "WEATHER_WORKER"
