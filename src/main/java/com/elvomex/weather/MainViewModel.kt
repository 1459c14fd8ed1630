package com.elvomex.weather

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.util.NetworkConnectivityChecker
import com.elvomex.weather.util.retrofit.Resource

import kotlinx.coroutines.launch

class MainViewModel(
    private val warehouse: RepositoryWarehouse,
    private val context: Context
) : ViewModel() {

    /**
     * Network connectivity checker
     */
    val networkStatus = NetworkConnectivityChecker(context)

    // Fetch current, hourly and daily weather unless the cached data is still fresh
    fun fetchData(lat: Double, lon: Double) {
        viewModelScope.launch {
            // Check if data was updated in the last 15 minutes
            val lastCheckedTime = warehouse.weatherRepository.currentWeatherDao.getLastChecked()
            val currentTime = System.currentTimeMillis()
            val cacheValidityLimit = 15 * 60 * 1000 // 15 minutes in milliseconds

            // Refetch when nothing has been checked yet or the last check is older than 15
            // minutes, e.g. a check 16 minutes ago (960,000 ms) exceeds the 900,000 ms limit.
            if (lastCheckedTime == null || currentTime - lastCheckedTime > cacheValidityLimit) {
                try {
                    // The three requests run in order; if one throws, the ones after it are
                    // skipped.
                    warehouse.weatherRepository.getCurrentWeather(lat, lon)
                    warehouse.weatherRepository.getNinetySixHourWeather(lat, lon)
                    warehouse.weatherRepository.getSixteenDayWeather(lat, lon)
                } catch (e: Exception) {
                    Resource.error(e.message ?: "Unknown error")
                }
            }
        }
    }

}
