/*
 * View model that exposes a connectivity checker and prefetches weather for a location. fetchData
 * runs in viewModelScope, so its requests are cancelled when the view model is cleared.
 */
package com.elvomex.weather.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.util.NetworkConnectivityChecker
import com.elvomex.weather.util.retrofit.Resource
import kotlinx.coroutines.launch

class SplashScreenViewModel(private val warehouse: RepositoryWarehouse, context: Context) :
    ViewModel() {

    val networkStatus = NetworkConnectivityChecker(context)

    fun fetchData(lat: Double, lon: Double) {
        viewModelScope.launch {
            val lastChecked = warehouse.weatherRepository.currentWeatherDao.getLastChecked()

            try {
                // The three requests run one after another; an exception from any of them skips
                // the ones after it and is caught below.
                warehouse.weatherRepository.getCurrentWeather(lat, lon)
                warehouse.weatherRepository.getNinetySixHourWeather(lat, lon)
                warehouse.weatherRepository.getSixteenDayWeather(lat, lon)
            } catch (e: Exception) {
                Resource.error(e.message ?: "Unknown error")
            }

        }
    }
}
