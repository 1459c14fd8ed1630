/*
 * A ViewModel that asks a repository for weather and user data and passes the results to the UI
 * through LiveData. The current, 96-hour and 16-day fetches each read their DAO's last-checked
 * time first and return early while that data is fresh, so only stale or never-fetched data
 * reaches the network. Current and 96-hour results are posted as Resource values, with exceptions
 * turned into error Resources. Hydration takes the user either from local storage or from the
 * users repository, depending on a stored flag.
 */
package com.elvomex.weather.ui.weather

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvomex.weather.models.CurrentWeather
import com.elvomex.weather.models.WeatherImpact
import com.elvomex.weather.models.users.NinetySixHourWeather
import com.elvomex.weather.models.users.User
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.room.CurrentWeatherEntity
import com.elvomex.weather.room.NinetySixHourEntity
import com.elvomex.weather.room.SixteenDayEntity
import com.elvomex.weather.util.getCurrUser
import com.elvomex.weather.util.getShouldHydrate
import com.elvomex.weather.util.retrofit.Resource
import com.elvomex.weather.util.retrofit.Status
import com.elvomex.weather.util.setCurrUser
import kotlinx.coroutines.launch

class WeatherViewModel(private val warehouse: RepositoryWarehouse): ViewModel() {
    /**
     * Starts as null, so observers must handle the state where no impact has been loaded yet.
     */
    private val _weatherImpact = MutableLiveData<WeatherImpact?>(null)
    val weatherImpact: LiveData<WeatherImpact?> = _weatherImpact
    /**
     * Plain vars, not LiveData, so changing them does not notify any observer.
     */
    var lastSearchTerm = ""
    var lastSearchResult = "Last result"

    fun updateUserLocation(username: String, lat: Double, lon: Double) {
        viewModelScope.launch {
            warehouse.usersRepository.updateUserLocation(username, lat, lon)
        }
    }

    fun getWeatherImpact(latitude: Double, longitude: Double, location: String) {
        viewModelScope.launch {
            try {
                val result = warehouse.weatherRepository.getWeatherImpact(latitude, longitude, location)
                // A successful call with null data overwrites the previous value with null. Only a
                // thrown exception keeps the old value.
                _weatherImpact.value = result.data
            } catch (e: Exception) {
                // Failures leave the previous impact value in place
            }
        }
    }

    private val _currentWeatherResponse = MutableLiveData<Resource<CurrentWeather>?>()
    val currentWeatherResponse: LiveData<Resource<CurrentWeather>?> = _currentWeatherResponse

    fun getCurrentWeather(lat: Double, lon: Double) {
        viewModelScope.launch {
            // Skip the network call while the cached data is at most an hour old
            val lastChecked = warehouse.weatherRepository.currentWeatherDao.getLastChecked()
            // 3600000 ms is one hour. If the last check was 59 minutes ago, the call returns
            // without posting anything, and observers keep their previous value. At 61 minutes it
            // fetches. A null timestamp, meaning nothing was ever checked, always fetches.
            if (lastChecked != null && System.currentTimeMillis() - lastChecked <= 3600000) {
                return@launch
            }
            try {
                val response = warehouse.weatherRepository.getCurrentWeather(lat, lon)
                _currentWeatherResponse.value = response
            } catch (e: Exception) {
                // Turning the exception into an error Resource lets observers see the failure. A
                // null message falls back to a fixed text.
                _currentWeatherResponse.value = Resource.error(e.message ?: "Unknown error")
            }
        }
    }

    fun getAllCurrentWeather(): LiveData<CurrentWeatherEntity?> = warehouse.weatherRepository.getAllCurrentWeather()

    private val _ninetySixHourWeatherDataResponse = MutableLiveData<Resource<List<NinetySixHourWeather>>?>()
    val ninetySixHourWeatherDataResponse: LiveData<Resource<List<NinetySixHourWeather>>?> = _ninetySixHourWeatherDataResponse

    fun getNinetySixHourWeather(lat: Double, lon: Double) {
        viewModelScope.launch {
            // Skip the network call while the cached data is at most an hour old
            val lastChecked = warehouse.weatherRepository.ninetySixHourWeatherDao.getLastChecked()
            // Same one-hour rule as the current weather fetch, applied to the 96-hour data's own
            // timestamp.
            if (lastChecked != null && System.currentTimeMillis() - lastChecked <= 3600000) {
                return@launch
            }
            try {
                val response = warehouse.weatherRepository.getNinetySixHourWeather(lat, lon)
                _ninetySixHourWeatherDataResponse.value = response
            } catch (e: Exception) {
                _ninetySixHourWeatherDataResponse.value = Resource.error(e.message ?: "Unknown error")
            }
        }
    }

    fun getAllNinetySixHourWeather(): LiveData<List<NinetySixHourEntity>> = warehouse.weatherRepository.getAllNinetySixHourWeather()

    fun getSixteenDayWeather(lat: Double, lon: Double) {
        viewModelScope.launch {
            // Skip the network call while the cached data is at most six hours old
            val lastChecked = warehouse.weatherRepository.sixteenDayWeatherDao.getLastChecked()
            // 21600000 ms is six hours, so a check made five hours ago skips the fetch and one
            // made seven hours ago fetches.
            if (lastChecked != null && System.currentTimeMillis() - lastChecked <= 21600000) {
                return@launch
            }
            try {
                warehouse.weatherRepository.getSixteenDayWeather(lat, lon)
            } catch (e: Exception) {
                Resource.error<Any>(e.message ?: "Unknown error")
            }
        }
    }

    fun getAllSixteenDayWeather(): LiveData<List<SixteenDayEntity>> = warehouse.weatherRepository.getAllSixteenDayWeather()

    /**
     * Created only on its first access.
     */
    private val hydrateResponse: MutableLiveData<User> by lazy {
        MutableLiveData<User>()
    }

    fun hydrate(context: Context, username: String) {
        viewModelScope.launch {
            // When hydration is off, the user stored locally is posted without any network call.
            if (!getShouldHydrate(context)) {
                hydrateResponse.value = getCurrUser(context)
            }
            else {
                val hydrateRes = warehouse.usersRepository.findOne(username)
                // Any status other than SUCCESS leaves both the posted user and the stored user
                // unchanged.
                if (hydrateRes.status == Status.SUCCESS) {
                    hydrateResponse.value = hydrateRes.data
                    // Storing the fetched user locally lets later calls read it through
                    // getCurrUser once hydration is turned off.
                    setCurrUser(context, hydrateRes.data)
                }
            }

        }
    }
}
