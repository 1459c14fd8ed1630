/*
 * On process start, registers the notification channel that weather notifications post to, and
 * supplies WorkManager with a default configuration.
 */
package com.elvomex.weather

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.work.Configuration

const val NOTIFICATION_CHANNEL_ID = "weather_channel"

/**
 * Registers the weather notification channel, and gives WorkManager its configuration when it is
 * first used.
 */
class WeatherApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26, so older devices skip this step and need
        // no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getString(R.string.new_weather_title),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    /**
     * Builds a fresh default configuration on each call, with no custom worker factory or
     * executors.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().build()
}
