/*
 * Builds navigation directions from home to the weather screen, carrying a CurrentWeather
 * argument. The companion factory wraps the weather in a private NavDirections data class. Its
 * actionId names the home-to-weather action, and its arguments getter packs the weather into a new
 * Bundle under "currentWeather" on every read.
 */
package com.elvomex.weather.ui.home

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.elvomex.weather.R
import com.elvomex.weather.models.CurrentWeather

import java.io.Serializable

class HomeFragmentDirections private constructor() {
  private data class ActionNavHomeToNavWeather(
    public val currentWeather: CurrentWeather
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_home_to_nav_weather

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Checked at runtime, with Parcelable preferred over Serializable; if neither applies, the
        // exception surfaces when arguments is read, not when the directions are built.
        if (Parcelable::class.java.isAssignableFrom(CurrentWeather::class.java)) {
                    result.putParcelable("currentWeather", this.currentWeather as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CurrentWeather::class.java)) {
                    result.putSerializable("currentWeather", this.currentWeather as Serializable)
                } else {
                    throw UnsupportedOperationException(CurrentWeather::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
        return result
      }
  }

  companion object {
    public fun actionNavHomeToNavWeather(
      currentWeather: CurrentWeather
    ): NavDirections = ActionNavHomeToNavWeather(currentWeather)
  }
}
