/*
 * Room access to current_weather_table. Inserts replace a row on a key clash, and every read picks
 * the row with the highest id. That row comes back either as observable LiveData or through
 * one-shot suspend queries.
 */
package com.elvomex.weather.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CurrentWeatherDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(currentWeather: CurrentWeatherEntity)

    /**
     * The LiveData emits null while the table is empty and emits again whenever the table changes.
     */
    @Query("SELECT * FROM current_weather_table ORDER BY id DESC LIMIT 1")
    fun getCurrentWeather(): LiveData<CurrentWeatherEntity?>

    @Query("DELETE FROM current_weather_table")
    suspend fun deleteAll()

    /**
     * Returns null when the table has no rows, for example before the first insert.
     */
    @Query("SELECT lastChecked FROM current_weather_table ORDER BY id DESC LIMIT 1")
    suspend fun getLastChecked(): Long?

    @Query("SELECT description FROM current_weather_table ORDER BY id DESC LIMIT 1")
    suspend fun getDescription(): String?
}
