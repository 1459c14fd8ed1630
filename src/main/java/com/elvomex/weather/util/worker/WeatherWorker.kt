/*
 * Refreshes the stored current weather for the current user's position when the last check is
 * missing or more than an hour old; otherwise it succeeds without doing any work.
 */
package com.elvomex.weather.util.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.util.getCurrUser

private const val TAG = "WeatherWorker"

class WeatherWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    private val warehouse = RepositoryWarehouse(context)

    override suspend fun doWork(): Result {
        val lastChecked = warehouse.weatherRepository.getCurrentWeatherLastChecked()
        // 3600000 ms is one hour, so a check 59 minutes old skips the fetch.
        if (lastChecked == null || System.currentTimeMillis() - lastChecked > 3600000) {

            try {
                // A missing user or coordinate makes !! throw, which the catch turns into a
                // failure; a result without data is only logged and still counts as success.
                val resource = warehouse.weatherRepository.getCurrentWeather(
                    lat = getCurrUser(context)?.latitude!!,
                    lon = getCurrUser(context)?.longitude!!
                )

                if (resource.data == null) {
                    Log.e(TAG, "Background update failed")
                }

                return Result.success()
            } catch (e: Exception) {
                Log.e(TAG, "Background update failed", e)

                return Result.failure()
            }
        } else {
            return Result.success()
        }
    }
}
