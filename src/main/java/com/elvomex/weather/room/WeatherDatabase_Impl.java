/*
 * createOpenHelper hands Room a version-1 delegate that creates or drops the three weather tables
 * and, on open, records the connection and starts invalidation tracking. The TABLES array is
 * shared by the invalidation tracker, dropAllTables and clearAllTables, so it must stay in step
 * with the CREATE statements. Each DAO accessor builds its implementation on first use and returns
 * the same instance afterwards.
 */
package com.elvomex.weather.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The database behind WeatherDatabase, written by hand in the shape Room's compiler would give it.
 * Its tables hold exactly the columns that the three *DAO_Impl classes read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeatherDatabase_Impl extends WeatherDatabase {
  // Names must match the CREATE TABLE statements exactly, or drops, deletes and change
  // notifications miss a table.
  private static final String[] TABLES = {"current_weather_table", "ninety_six_hour_table", "sixteen_day_table"};

  // volatile lets the unlocked null check in the accessor see a fully built DAO published by
  // another thread.
  private volatile CurrentWeatherDAO _currentWeatherDAO;

  private volatile NinetySixHourDAO _ninetySixHourDAO;

  private volatile SixteenDayDAO _sixteenDayDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // RoomOpenHelper compares this version with the one stored in the file to decide whether a
    // migration is needed.
    final RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Columns without NOT NULL, such as precipitation and uvi, accept null; every other column
        // must have a value on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `current_weather_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `precipitation` REAL, `dt` INTEGER NOT NULL, `sunrise` INTEGER NOT NULL, `sunset` INTEGER NOT NULL, `temp` REAL NOT NULL, `feels_like` REAL NOT NULL, `pressure` INTEGER NOT NULL, `humidity` INTEGER NOT NULL, `dew_point` REAL NOT NULL, `uvi` REAL, `clouds` REAL, `visibility` REAL, `wind_speed` REAL NOT NULL, `wind_deg` REAL, `wind_gust` REAL, `weather` TEXT, `background_image` TEXT, `weather_icon` TEXT, `description` TEXT, `last_checked` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ninety_six_hour_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `hour` TEXT NOT NULL, `temp` INTEGER NOT NULL, `weather_main` TEXT NOT NULL, `weather_description` TEXT NOT NULL, `pressure` INTEGER NOT NULL, `humidity` INTEGER NOT NULL, `wind_speed` INTEGER NOT NULL, `wind_deg` INTEGER NOT NULL, `clouds` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `pop` INTEGER NOT NULL, `weather_icon` TEXT NOT NULL, `feels_like` TEXT NOT NULL, `rain_pop` TEXT NOT NULL, `timezone` INTEGER NOT NULL, `last_checked` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sixteen_day_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `sunrise` TEXT NOT NULL, `sunset` TEXT NOT NULL, `weekDay` TEXT NOT NULL, `day_month` TEXT NOT NULL, `pressure` INTEGER NOT NULL, `humidity` INTEGER NOT NULL, `weather_desc` TEXT NOT NULL, `wind_speed` INTEGER NOT NULL, `wind_deg` INTEGER NOT NULL, `clouds` INTEGER NOT NULL, `rain` REAL NOT NULL, `gust` REAL NOT NULL, `pop` INTEGER NOT NULL, `description` TEXT NOT NULL, `feels_like` TEXT NOT NULL, `rain_forecast_mm` TEXT NOT NULL, `rain_pop` TEXT NOT NULL, `last_checked` INTEGER NOT NULL, `day` REAL NOT NULL, `min` REAL, `max` REAL, `night` REAL NOT NULL, `eve` REAL NOT NULL, `morn` REAL NOT NULL, `weatherId` INTEGER NOT NULL, `weatherMain` TEXT NOT NULL, `weatherDescription` TEXT NOT NULL, `weatherIcon` TEXT NOT NULL)");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    };
    // RoomOpenHelper stores this identity hash when the database is created and checks it on each
    // open; a file with another hash at the same version fails to open.
    final SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, "weather-1");
    final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
        .builder(config.context).name(config.name).callback(callback).build();
    return config.sqliteOpenHelperFactory.create(configuration);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure leaves every table as it was.
      super.beginTransaction();
      for (String table : TABLES) {
        db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even on failure, to copy write-ahead log pages into the
      // main file before VACUUM.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CurrentWeatherDAO currentWeatherDao() {
    if (_currentWeatherDAO == null) {
      // The second null check inside the lock stops two threads that both saw null from building
      // two DAOs.
      synchronized (this) {
        if (_currentWeatherDAO == null) {
          _currentWeatherDAO = new CurrentWeatherDAO_Impl(this);
        }
      }
    }
    return _currentWeatherDAO;
  }

  @Override
  public NinetySixHourDAO ninetySixHourDao() {
    if (_ninetySixHourDAO == null) {
      synchronized (this) {
        if (_ninetySixHourDAO == null) {
          _ninetySixHourDAO = new NinetySixHourDAO_Impl(this);
        }
      }
    }
    return _ninetySixHourDAO;
  }

  @Override
  public SixteenDayDAO sixteenDayDao() {
    if (_sixteenDayDAO == null) {
      synchronized (this) {
        if (_sixteenDayDAO == null) {
          _sixteenDayDAO = new SixteenDayDAO_Impl(this);
        }
      }
    }
    return _sixteenDayDAO;
  }
}
