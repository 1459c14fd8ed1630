/*
 * Offers one navigation action, from the weather screen to the profile screen, which carries no
 * arguments.
 */
package com.elvomex.weather.ui.weather

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvomex.weather.R

class WeatherFragmentDirections private constructor() {
  companion object {
    fun actionNavWeatherToNavProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_weather_to_nav_profile)
  }
}
