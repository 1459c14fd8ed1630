/*
 * Posts a weather notification when enough time has passed since the previous one, measured
 * against a timestamp kept in shared preferences. doWork reads that timestamp, asks the weather
 * repository for a description, calls notifyUser and only then saves the new time. A null
 * description leaves the timestamp untouched, so the next run tries again. Any exception turns the
 * run into a failure result.
 */
package com.elvomex.weather.util.worker

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elvomex.weather.MainActivity
import com.elvomex.weather.NOTIFICATION_CHANNEL_ID
import com.elvomex.weather.R
import com.elvomex.weather.repository.RepositoryWarehouse
import java.util.concurrent.TimeUnit

private const val TAG = "NotificationWorker"

class NotificationWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    private val warehouse = RepositoryWarehouse(context)

    override suspend fun doWork(): Result {
        return try {
            val context: Context = applicationContext
            // Preferences that were never saved return 0, so the gap equals the whole current
            // epoch time and the first run always goes on to notify.
            val lastNotificationTime = getLastNotificationTime(context)
            val currentTime = System.currentTimeMillis()

            // Check if at least 3 days have passed since the last notification (72 hours)
            if (currentTime - lastNotificationTime < TimeUnit.HOURS.toMillis(72)) {
                Log.e(TAG, "Background update failed")
            } else {
                // Get current weather description using the WeatherRepository
                val weatherDescription = warehouse.weatherRepository.getCurrentWeatherDescription()
                if (weatherDescription != null) {
                    notifyUser(weatherDescription)

                    // Save the current time as the last notification time
                    saveLastNotificationTime(context)
                }
            }

            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Background update failed", e)

            return Result.failure()
        }
    }

    /**
     * Writes with apply, so the value is visible in memory at once and reaches disk
     * asynchronously.
     */
    private fun saveLastNotificationTime(context: Context) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("NotificationPrefs", Context.MODE_PRIVATE)
        sharedPreferences.edit().run {
            putLong("lastNotificationTime", System.currentTimeMillis())
            apply()
        }
    }

    private fun getLastNotificationTime(context: Context): Long {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("NotificationPrefs", Context.MODE_PRIVATE)
        return sharedPreferences.getLong("lastNotificationTime", 0)
    }

    /**
     * Builds a notification that opens MainActivity when tapped and dismisses itself, then posts
     * it only if the app holds the notification permission.
     */
    private fun notifyUser(weatherDescription: String) {
        val intent = MainActivity.newIntent(context)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val resources: Resources = context.resources
        // On Android 8 and later, the channel NOTIFICATION_CHANNEL_ID must already exist or the
        // notification is not shown.
        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setTicker(resources.getString(R.string.new_weather_title))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(resources.getString(R.string.app_name))
            .setContentText(weatherDescription)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without the notification permission nothing is shown
            return
        }
        // The fixed id 0 replaces any earlier notification from this worker instead of stacking a
        // new one.
        NotificationManagerCompat.from(context).notify(0, notification)
    }
}
