/*
 * Fetches current, hourly and sixteen-day weather for a coordinate from a remote summary API and
 * mirrors each response that carries data into local database tables through the three DAOs. The
 * LiveData getters read those tables, so observers see whatever the last fetch stored. Each fetch
 * method wraps the response with Resource.success, clears the matching table, maps the API models
 * to entity classes and inserts them. Any exception becomes an error Resource instead of being
 * thrown. Weather impact comes from a separate extension API and is returned without being stored.
 */
package com.elvomex.weather.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData

import com.elvomex.weather.api.ExtensionServicesApi
import com.elvomex.weather.api.OpenWeatherApi
import com.elvomex.weather.api.WeatherSummaryApi
import com.elvomex.weather.models.CurrentWeather
import com.elvomex.weather.models.SixteenDayWeather
import com.elvomex.weather.models.Weather
import com.elvomex.weather.models.WeatherImpact
import com.elvomex.weather.models.users.NinetySixHourWeather
import com.elvomex.weather.room.CurrentWeatherDAO
import com.elvomex.weather.room.CurrentWeatherEntity
import com.elvomex.weather.room.DayTemperatureEntity
import com.elvomex.weather.room.DayWeatherEntity
import com.elvomex.weather.room.NinetySixHourDAO
import com.elvomex.weather.room.NinetySixHourEntity
import com.elvomex.weather.room.SixteenDayDAO
import com.elvomex.weather.room.SixteenDayEntity
import com.elvomex.weather.room.WeatherEntity
import com.elvomex.weather.util.retrofit.Resource
import com.elvomex.weather.util.retrofit.Retrofit

class WeatherRepository(
    context: Context,
    val ninetySixHourWeatherDao: NinetySixHourDAO,
    val sixteenDayWeatherDao: SixteenDayDAO,
    val currentWeatherDao: CurrentWeatherDAO
) {
    /**
     * Project wrapper that takes a Context; every service below is built from it.
     */
    private val retrofit = Retrofit(context)
    /**
     * Custom getter, so getInstance() and create() run again on every access rather than once per
     * repository.
     */
    private val api: WeatherSummaryApi
        get() = retrofit.getInstance().create(WeatherSummaryApi::class.java)
    /**
     * Passes an explicit OpenWeather base URL to getInstance, unlike the other two services, which
     * use the no-argument form.
     */
    private val openWeatherApi: OpenWeatherApi
        get() = retrofit.getInstance("https://api.openweathermap.org/data/2.5/").create(OpenWeatherApi::class.java)
    private val extensionServicesApi: ExtensionServicesApi
        get() = retrofit.getInstance().create(ExtensionServicesApi::class.java)

    suspend fun getCurrentWeather(lat: Double, lon: Double): Resource<CurrentWeather> {
        return try {
            val response = api.getCurrentWeather(lat, lon, 15)
            // The null check below guards the database writes, so a success wrapping null data is
            // returned without touching the table.
            val result = Resource.success(response)
            if (result.data != null) {
                // The existing row is cleared and the new one is inserted with a fixed id of 1,
                // which keeps the cache to a single current-weather row.
                currentWeatherDao.deleteAll()
                val newCurrentWeatherData = CurrentWeatherEntity(
                    id = 1,
                    precipitation = result.data.precipitation,
                    dt = result.data.dt,
                    sunrise = result.data.sunrise,
                    sunset = result.data.sunset,
                    temp = result.data.temp,
                    feelsLike = result.data.feelsLike,
                    pressure = result.data.pressure,
                    humidity = result.data.humidity,
                    dewPoint = result.data.dewPoint,
                    uvi = result.data.uvi,
                    clouds = result.data.clouds,
                    visibility = result.data.visibility,
                    windSpeed = result.data.windSpeed,
                    windDeg = result.data.windDeg,
                    windGust = result.data.windGust,
                    weather = result.data.weather?.map { it.toEntity() } ?: emptyList(),
                    background = result.data.background,
                    icon = result.data.icon,
                    description = result.data.description
                )

                currentWeatherDao.insert(newCurrentWeatherData)
                Log.d("WeatherRepo", "getCurrentWeather: Room Updated")
            }
            result
        } catch (e: Exception) {
            // This also catches exceptions thrown by the DAO calls. If one fails after deleteAll
            // but before insert, the table is left empty while an error is returned.
            Resource.error(e.message ?: "Unknown error")
        }
    }
    /**
     * Member extension, so it can be called only inside this repository. It copies the four
     * condition fields into the Room entity type.
     */
    fun Weather.toEntity(): WeatherEntity {
        return WeatherEntity(
            id = this.id,
            main = this.main,
            description = this.description,
            icon = this.icon
        )
    }
    /**
     * Exposes the cached row as LiveData; the nullable type lets observers receive null when
     * nothing is stored.
     */
    fun getAllCurrentWeather(): LiveData<CurrentWeatherEntity?> = currentWeatherDao.getCurrentWeather()

    /**
     * Single-column reads from the cached current-weather row, with nullable results.
     */
    suspend fun getCurrentWeatherLastChecked(): Long? = currentWeatherDao.getLastChecked()
    suspend fun getCurrentWeatherDescription(): String? = currentWeatherDao.getDescription()

    suspend fun getNinetySixHourWeather(
        lat: Double, lon: Double
    ): Resource<List<NinetySixHourWeather>> {
        return try {
            val response = api.getWeatherForecastHourly(lat, lon)
            val result = Resource.success(response)

            if (result.data != null) {
                // The table is cleared and resetPrimaryKey is called before insertAll, so each
                // successful fetch replaces the stored list instead of appending to it.
                ninetySixHourWeatherDao.deleteAll()
                ninetySixHourWeatherDao.resetPrimaryKey()

                // Maps field by field with no filtering. An empty response still clears the table
                // and then inserts nothing.
                val weatherEntities = result.data.map {
                    NinetySixHourEntity(
                        date = it.date, hour = it.hour, temp = it.temp, weatherMain =
                                it.weatherMain, weatherDescription = it.weatherDescription, pressure =
                                it.pressure, humidity = it.humidity, windSpeed = it.windSpeed, windDeg =
                                it.windDeg, clouds = it.clouds, visibility = it.visibility, pop =
                                it.pop, weatherIcon = it.weatherIcon, feelsLike = it.feelsLike, rainPop =
                                it.rainPop, timezone = it.timezone
                    )
                }
                // Inserts all mapped hourly rows in one DAO call.
                ninetySixHourWeatherDao.insertAll(weatherEntities)
            }
            result
        } catch (e: Exception) {
            Resource.error(e.message ?: "Unknown error")
        }
    }

    /**
     * Observers of this LiveData see the rows written by the last getNinetySixHourWeather call
     * that received data.
     */
    fun getAllNinetySixHourWeather(): LiveData<List<NinetySixHourEntity>> =
        ninetySixHourWeatherDao.getAllWeather()

    suspend fun getSixteenDayWeather(
        lat: Double,
        lon: Double
    ): Resource<List<SixteenDayWeather>> {
        return try {
            val response = api.getWeatherForecast16Days(lat, lon)
            val result = Resource.success(response)

            if (result.data != null) {
                // Same clear-then-reset order as the hourly cache, so a sixteen-day fetch
                // overwrites the previous days.
                sixteenDayWeatherDao.deleteAll()
                sixteenDayWeatherDao.resetPrimaryKey()

                // The nested temperature and condition objects become DayTemperatureEntity and
                // DayWeatherEntity, with the condition's id stored as weatherId. Every other field
                // is copied under the same name.
                val weatherEntities = result.data.map { weather ->
                    SixteenDayEntity(
                        date = weather.date,
                        sunrise = weather.sunrise,
                        sunset = weather.sunset,
                        weekDay = weather.weekDay,
                        dayMonth = weather.dayMonth,
                        temperature = DayTemperatureEntity(
                            day = weather.temperature.day,
                            min = weather.temperature.min,
                            max = weather.temperature.max,
                            night = weather.temperature.night,
                            eve = weather.temperature.eve,
                            morn = weather.temperature.morn
                        ),
                        weather = DayWeatherEntity(
                            weatherId = weather.weather.id,
                            weatherMain = weather.weather.main,
                            weatherDescription = weather.weather.description,
                            weatherIcon = weather.weather.icon
                        ),
                        pressure = weather.pressure,
                        humidity = weather.humidity,
                        weatherDesc = weather.weatherDesc,
                        windSpeed = weather.windSpeed,
                        windDeg = weather.windDeg,
                        clouds = weather.clouds,
                        rain = weather.rain,
                        gust = weather.gust,
                        pop = weather.pop,
                        description = weather.description,
                        feelsLike = weather.feelsLike,
                        rainForecastMm = weather.rainForecastMm,
                        rainPop = weather.rainPop
                    )
                }

                sixteenDayWeatherDao.insertAll(weatherEntities)
            }

            result
        } catch (e: Exception) {
            Resource.error(e.message ?: "Unknown error")
        }
    }

    /**
     * Reads the day rows stored by getSixteenDayWeather.
     */
    fun getAllSixteenDayWeather(): LiveData<List<SixteenDayEntity>> =
        sixteenDayWeatherDao.getAllWeather()

    suspend fun getWeatherImpact(lat: Double, lon: Double, name: String):
            Resource<WeatherImpact> {
        return try {
            // Result and error wrapping are delegated to the retrofit wrapper's success and
            // exception helpers rather than built with Resource directly as the other fetches do.
            // Nothing here is written to the database.
            val response = extensionServicesApi.getWeatherImpact(lat, lon, name)
            retrofit.success(response)
        } catch (e: Exception) {
            retrofit.exception(e)
        }
    }
}
