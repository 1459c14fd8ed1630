/*
 * Creates one instance of each repository from a single Context, so callers reach them all through
 * one object; only the weather repository is handed database DAOs here.
 */
package com.elvomex.weather.repository

import android.content.Context
import com.elvomex.weather.room.WeatherDatabase

class RepositoryWarehouse(context: Context) {
    /**
     * Must be built before weatherRepository, which takes three of its DAOs.
     */
    private val weatherDatabase = WeatherDatabase.getDatabase(context)
    val contactUsRepository = ContactUsRepository(context)
    val weatherRepository =
        WeatherRepository(
            context,
            weatherDatabase.ninetySixHourDao(),
            weatherDatabase.sixteenDayDao(),
            weatherDatabase.currentWeatherDao()
        )
    val usersRepository = UsersRepository(context)
    val otpRepository = OtpRepository(context)
    val extensionServiceRepository = ExtensionServiceRepository(context)
}
