/*
 * Holds observable values that several observers share through one instance: the onboarding flag
 * starts true, the home-loaded flag starts false, the radius starts at 300, the weather response
 * stays empty until set, and the bottom navigation view may be null.
 */
package com.elvomex.weather

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvomex.weather.models.OpenWeatherResponse
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainSharedViewModel : ViewModel() {
    // Define a mutable live data for any data you want to share
    val showOnboarding: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    val didLoadHome: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val radius: MutableLiveData<Int> by lazy { MutableLiveData(300) }
    val openWeatherResponse = MutableLiveData<OpenWeatherResponse>()

    val bottomNavigationView: MutableLiveData<BottomNavigationView?> by lazy { MutableLiveData(null) }
}
