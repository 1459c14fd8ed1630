/*
 * Reads and replaces the cached daily forecast in sixteen_day_weather, so callers can compare the
 * newest lastChecked with the clock and then clear the rows before inserting a fresh list.
 */
package com.elvomex.weather.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SixteenDayDAO {

   @Query("SELECT * FROM sixteen_day_weather")
   fun getAllWeather(): LiveData<List<SixteenDayEntity>>

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT lastChecked FROM sixteen_day_weather ORDER BY lastChecked DESC LIMIT 1")
    suspend fun getLastChecked(): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(weatherList: List<SixteenDayEntity>)

    @Query("DELETE FROM sixteen_day_weather")
    suspend fun deleteAll()

    /**
     * Removes the table's counter from sqlite_sequence so that generated ids start again from 1
     * after deleteAll.
     */
    @Query("DELETE FROM sqlite_sequence WHERE name = 'sixteen_day_weather'")
    suspend fun resetPrimaryKey()

}
