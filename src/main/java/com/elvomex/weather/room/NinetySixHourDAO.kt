/*
 * Room access to hourly_weather_table. It batch-inserts rows with replace-on-conflict, observes
 * all rows as LiveData, clears the table, and reads the newest lastChecked value.
 */
package com.elvomex.weather.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NinetySixHourDAO{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(weatherList: List<NinetySixHourEntity>)

    /**
     * There is no ORDER BY, so the row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM hourly_weather_table")
    fun getAllWeather(): LiveData<List<NinetySixHourEntity>>

    @Query("DELETE FROM hourly_weather_table")
    suspend fun deleteAll()

    /**
     * When the table uses autoincrement ids, removing its SQLITE_SEQUENCE entry makes the next
     * insert after deleteAll start again at id 1.
     */
    @Query("DELETE FROM SQLITE_SEQUENCE WHERE name='hourly_weather_table'")
    suspend fun resetPrimaryKey()

    @Query("SELECT lastChecked FROM hourly_weather_table ORDER BY id DESC LIMIT 1")
    suspend fun getLastChecked(): Long?
}
