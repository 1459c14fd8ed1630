/*
 * Provides one shared Room database holding the current, 96-hour and 16-day weather tables, and
 * hands out a DAO for each table. Callers go through getDatabase, which builds the database once
 * and returns the cached instance after that.
 */
package com.elvomex.weather.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [CurrentWeatherEntity::class, NinetySixHourEntity::class, SixteenDayEntity::class], version = 1, exportSchema = false)
abstract class WeatherDatabase: RoomDatabase()
{
    companion object
    {
        // @Volatile makes a write done inside the lock visible to threads that read INSTANCE
        // outside it.
        @Volatile
        private var INSTANCE: WeatherDatabase? = null

        fun getDatabase(context: Context): WeatherDatabase
        {
            return (INSTANCE ?: synchronized(this)
            {
                // The second null check, inside synchronized, stops two threads that both saw null
                // from building two databases.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            })
        }

        private fun buildDatabase(context: Context): WeatherDatabase
        {
            // applicationContext keeps the database from holding an Activity, and a version change
            // without a migration drops and recreates the tables.
            return Room.databaseBuilder(context.applicationContext, WeatherDatabase::class.java,
                    "weather_db")
                    .fallbackToDestructiveMigration().build()
        }
    }

    abstract fun currentWeatherDao(): CurrentWeatherDAO
    abstract fun ninetySixHourDao(): NinetySixHourDAO
    abstract fun sixteenDayDao(): SixteenDayDAO
}
