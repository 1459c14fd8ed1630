/*
 * Holds home-screen data in two LiveData streams fed by coroutines in viewModelScope, which are
 * cancelled when the view model is cleared. getCurrentWeather posts the repository's weather for a
 * coordinate pair. hydrate posts either the stored user or a fresh copy from the users repository,
 * and it writes a fresh copy back to storage. A failed response posts nothing, so observers keep
 * their previous value.
 */
package com.elvomex.weather.ui.home

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvomex.weather.models.CurrentWeather
import com.elvomex.weather.models.users.User
import com.elvomex.weather.repository.RepositoryWarehouse
import com.elvomex.weather.util.getCurrUser
import com.elvomex.weather.util.getShouldHydrate
import com.elvomex.weather.util.retrofit.Status
import com.elvomex.weather.util.setCurrUser

import kotlinx.coroutines.launch

class HomeViewModel(
    private val repositoryWarehouse: RepositoryWarehouse
) : ViewModel() {
    companion object {
        const val TAG = "Home"
    }

    var temperature: Double = 0.0
    val hydrateResponse: MutableLiveData<User> by lazy {
        MutableLiveData<User>()
    }

    var location: String = ""

    /**
     * The current weather at the user's farm, as the weather repository fetches it.
     */
    val currentWeather: MutableLiveData<CurrentWeather> by lazy {
        MutableLiveData<CurrentWeather>()
    }

    fun getCurrentWeather(lat: Double, lon: Double) {
        viewModelScope.launch {
            val response = repositoryWarehouse.weatherRepository.getCurrentWeather(lat, lon)
            // Any status other than SUCCESS is dropped, leaving the screen on its last weather or
            // blank.
            if (response.status == Status.SUCCESS) {
                // Setting value directly works because viewModelScope runs on the main thread.
                currentWeather.value = response.data
            }
        }
    }

    /**
     * Populates [hydrateResponse] for the given [username]: fetched from the
     * users repository when a hydrate is due, otherwise the locally stored user.
     */
    fun hydrate(context: Context, username: String){
        viewModelScope.launch {
            // When no hydrate is due, the stored user is posted at once with no network call.
            if (!getShouldHydrate(context)){
                hydrateResponse.value = getCurrUser(context)
                return@launch
            }

            val response = repositoryWarehouse
                .usersRepository.findOne(username)
            if (response.status == Status.SUCCESS){
                hydrateResponse.value = response.data
                // On SUCCESS the data must be non-null, or this cast throws after the value has
                // already been posted.
                setCurrUser(context, response.data as User)
            }
        }
    }
}
