/*
 * Carries one required, non-null CurrentWeather argument for the weather screen and moves it in
 * and out of a Bundle or a SavedStateHandle under the key "currentWeather". The writers, toBundle
 * and toSavedStateHandle, store the value as a Parcelable when CurrentWeather implements that
 * interface and otherwise as a Serializable. If it is neither, they throw
 * UnsupportedOperationException. The readers, fromBundle and fromSavedStateHandle, accept the
 * value in either form. They reject a missing key or a null value with IllegalArgumentException,
 * so a successful read always yields a usable CurrentWeather.
 */
package com.elvomex.weather.ui.weather

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.elvomex.weather.models.CurrentWeather
import java.io.Serializable

data class WeatherFragmentArgs(
  val currentWeather: CurrentWeather
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a CurrentWeather that implements both interfaces is put as a
    // Parcelable.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This makes the same choice as toBundle, so both containers hold the value in the same form.
    if (Parcelable::class.java.isAssignableFrom(CurrentWeather::class.java)) {
      result.set("currentWeather", this.currentWeather as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CurrentWeather::class.java)) {
      result.set("currentWeather", this.currentWeather as Serializable)
    } else {
      throw UnsupportedOperationException(CurrentWeather::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WeatherFragmentArgs {
      // The class loader is set before reading so the Bundle can rebuild the CurrentWeather class
      // when it unmarshals the stored value.
      bundle.classLoader = WeatherFragmentArgs::class.java.classLoader
      val __currentWeather : CurrentWeather?
      if (bundle.containsKey("currentWeather")) {
        if (Parcelable::class.java.isAssignableFrom(CurrentWeather::class.java) ||
            Serializable::class.java.isAssignableFrom(CurrentWeather::class.java)) {
          // Either storage form comes back as the CurrentWeather object itself, so one cast covers
          // both.
          __currentWeather = bundle.get("currentWeather") as CurrentWeather?
        } else {
          throw UnsupportedOperationException(CurrentWeather::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is refused, because currentWeather is non-null.
        if (__currentWeather == null) {
          throw IllegalArgumentException("Argument \"currentWeather\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentWeather\" is missing and does not have an android:defaultValue")
      }
      return WeatherFragmentArgs(__currentWeather)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WeatherFragmentArgs {
      val __currentWeather : CurrentWeather?
      if (savedStateHandle.contains("currentWeather")) {
        if (Parcelable::class.java.isAssignableFrom(CurrentWeather::class.java) ||
            Serializable::class.java.isAssignableFrom(CurrentWeather::class.java)) {
          __currentWeather = savedStateHandle.get<CurrentWeather?>("currentWeather")
        } else {
          throw UnsupportedOperationException(CurrentWeather::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__currentWeather == null) {
          throw IllegalArgumentException("Argument \"currentWeather\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentWeather\" is missing and does not have an android:defaultValue")
      }
      return WeatherFragmentArgs(__currentWeather)
    }
  }
}
