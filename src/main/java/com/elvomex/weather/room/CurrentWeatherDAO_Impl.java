/*
 * Implements the Room data access for current_weather_table, which is read as a single
 * current-weather row. The constructor prepares two reusable pieces: an insert adapter that
 * replaces rows and binds every entity field to its column, and a shared DELETE statement. Writes
 * and the two single-column reads run through CoroutinesRoom.execute as suspending calls that take
 * a Continuation. getCurrentWeather instead returns LiveData, which reruns its query whenever the
 * table is invalidated. Every method goes through the one RoomDatabase, and one Converters
 * instance turns the weather list into a string column on write and back into a list on read.
 */
package com.elvomex.weather.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentWeatherDAO_Impl implements CurrentWeatherDAO {
  // All statements run against this database. Its invalidation tracker also notifies the LiveData
  // from getCurrentWeather after writes to the table.
  private final RoomDatabase __db;

  // Builds the INSERT statement once and fills its placeholders from each entity passed to insert.
  private final EntityInsertionAdapter<CurrentWeatherEntity> __insertionAdapterOfCurrentWeatherEntity;

  // One instance serves both directions: fromWeatherEntityList when binding the weather column and
  // toWeatherEntityList when reading it back.
  private final Converters __converters = new Converters();

  // A single compiled DELETE statement shared across calls. Each use must acquire it and later
  // release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CurrentWeatherDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentWeatherEntity = new EntityInsertionAdapter<CurrentWeatherEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert with an existing primary key overwrite that row rather than
        // fail. nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets its key
        // from the database instead of being stored as 0.
        return "INSERT OR REPLACE INTO `current_weather_table` (`id`,`precipitation`,`dt`,`sunrise`,`sunset`,`temp`,`feels_like`,`pressure`,`humidity`,`dew_point`,`uvi`,`clouds`,`visibility`,`wind_speed`,`wind_deg`,`wind_gust`,`weather`,`background_image`,`weather_icon`,`description`,`last_checked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CurrentWeatherEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getPrecipitation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getPrecipitation());
        }
        stmt.bindLong(3, value.getDt());
        stmt.bindLong(4, value.getSunrise());
        stmt.bindLong(5, value.getSunset());
        stmt.bindDouble(6, value.getTemp());
        stmt.bindDouble(7, value.getFeelsLike());
        stmt.bindLong(8, value.getPressure());
        stmt.bindLong(9, value.getHumidity());
        stmt.bindDouble(10, value.getDewPoint());
        if (value.getUvi() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getUvi());
        }
        if (value.getClouds() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getClouds());
        }
        if (value.getVisibility() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getVisibility());
        }
        stmt.bindDouble(14, value.getWindSpeed());
        if (value.getWindDeg() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getWindDeg());
        }
        if (value.getWindGust() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getWindGust());
        }
        // The weather list is stored as one string column. A null result from the converter is
        // written as NULL.
        final String _tmp = __converters.fromWeatherEntityList(value.getWeather());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        if (value.getBackground() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBackground());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIcon());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDescription());
        }
        stmt.bindLong(21, value.getLastChecked());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM current_weather_table";
        return _query;
      }
    };
  }

  // Runs the insert inside an explicit transaction. The row is committed only if
  // setTransactionSuccessful is reached; if insert throws, endTransaction in the finally block
  // rolls the change back and the exception propagates to the caller.
  @Override
  public Object insert(final CurrentWeatherEntity currentWeather,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this as a transactional call for Room's coroutine executor. The Callable
    // runs off the calling thread, and its result resumes the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCurrentWeatherEntity.insert(currentWeather);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the whole table in one transaction. The shared statement is released in the outer
  // finally, so it is returned even when the delete or the commit fails.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the prepared DELETE. The matching release below lets later calls reuse
        // it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns LiveData that reruns the SELECT whenever current_weather_table is invalidated, for
  // example after insert or deleteAll. Each run yields the first row as an entity, or null when
  // the table is empty.
  @Override
  public LiveData<CurrentWeatherEntity> getCurrentWeather() {
    final String _sql = "SELECT `current_weather_table`.`id` AS `id`, `current_weather_table`.`precipitation` AS `precipitation`, `current_weather_table`.`dt` AS `dt`, `current_weather_table`.`sunrise` AS `sunrise`, `current_weather_table`.`sunset` AS `sunset`, `current_weather_table`.`temp` AS `temp`, `current_weather_table`.`feels_like` AS `feels_like`, `current_weather_table`.`pressure` AS `pressure`, `current_weather_table`.`humidity` AS `humidity`, `current_weather_table`.`dew_point` AS `dew_point`, `current_weather_table`.`uvi` AS `uvi`, `current_weather_table`.`clouds` AS `clouds`, `current_weather_table`.`visibility` AS `visibility`, `current_weather_table`.`wind_speed` AS `wind_speed`, `current_weather_table`.`wind_deg` AS `wind_deg`, `current_weather_table`.`wind_gust` AS `wind_gust`, `current_weather_table`.`weather` AS `weather`, `current_weather_table`.`background_image` AS `background_image`, `current_weather_table`.`weather_icon` AS `weather_icon`, `current_weather_table`.`description` AS `description`, `current_weather_table`.`last_checked` AS `last_checked` FROM current_weather_table";
    // The 0 means the query has no bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only current_weather_table is observed. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"current_weather_table"}, false, new Callable<CurrentWeatherEntity>() {
      @Override
      public CurrentWeatherEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are fixed to the order of the aliases in the SELECT above. Reordering
          // that column list without updating these indexes would read values into the wrong
          // fields.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfPrecipitation = 1;
          final int _cursorIndexOfDt = 2;
          final int _cursorIndexOfSunrise = 3;
          final int _cursorIndexOfSunset = 4;
          final int _cursorIndexOfTemp = 5;
          final int _cursorIndexOfFeelsLike = 6;
          final int _cursorIndexOfPressure = 7;
          final int _cursorIndexOfHumidity = 8;
          final int _cursorIndexOfDewPoint = 9;
          final int _cursorIndexOfUvi = 10;
          final int _cursorIndexOfClouds = 11;
          final int _cursorIndexOfVisibility = 12;
          final int _cursorIndexOfWindSpeed = 13;
          final int _cursorIndexOfWindDeg = 14;
          final int _cursorIndexOfWindGust = 15;
          final int _cursorIndexOfWeather = 16;
          final int _cursorIndexOfBackground = 17;
          final int _cursorIndexOfIcon = 18;
          final int _cursorIndexOfDescription = 19;
          final int _cursorIndexOfLastChecked = 20;
          final CurrentWeatherEntity _result;
          // Only the first row is read. An empty cursor produces a null result rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Double _tmpPrecipitation;
            if (_cursor.isNull(_cursorIndexOfPrecipitation)) {
              _tmpPrecipitation = null;
            } else {
              _tmpPrecipitation = _cursor.getDouble(_cursorIndexOfPrecipitation);
            }
            final long _tmpDt;
            _tmpDt = _cursor.getLong(_cursorIndexOfDt);
            final long _tmpSunrise;
            _tmpSunrise = _cursor.getLong(_cursorIndexOfSunrise);
            final long _tmpSunset;
            _tmpSunset = _cursor.getLong(_cursorIndexOfSunset);
            final double _tmpTemp;
            _tmpTemp = _cursor.getDouble(_cursorIndexOfTemp);
            final double _tmpFeelsLike;
            _tmpFeelsLike = _cursor.getDouble(_cursorIndexOfFeelsLike);
            final long _tmpPressure;
            _tmpPressure = _cursor.getLong(_cursorIndexOfPressure);
            final long _tmpHumidity;
            _tmpHumidity = _cursor.getLong(_cursorIndexOfHumidity);
            final double _tmpDewPoint;
            _tmpDewPoint = _cursor.getDouble(_cursorIndexOfDewPoint);
            final Double _tmpUvi;
            if (_cursor.isNull(_cursorIndexOfUvi)) {
              _tmpUvi = null;
            } else {
              _tmpUvi = _cursor.getDouble(_cursorIndexOfUvi);
            }
            final Double _tmpClouds;
            if (_cursor.isNull(_cursorIndexOfClouds)) {
              _tmpClouds = null;
            } else {
              _tmpClouds = _cursor.getDouble(_cursorIndexOfClouds);
            }
            final Double _tmpVisibility;
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmpVisibility = null;
            } else {
              _tmpVisibility = _cursor.getDouble(_cursorIndexOfVisibility);
            }
            final double _tmpWindSpeed;
            _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed);
            final Double _tmpWindDeg;
            if (_cursor.isNull(_cursorIndexOfWindDeg)) {
              _tmpWindDeg = null;
            } else {
              _tmpWindDeg = _cursor.getDouble(_cursorIndexOfWindDeg);
            }
            final Double _tmpWindGust;
            if (_cursor.isNull(_cursorIndexOfWindGust)) {
              _tmpWindGust = null;
            } else {
              _tmpWindGust = _cursor.getDouble(_cursorIndexOfWindGust);
            }
            final List<WeatherEntity> _tmpWeather;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWeather)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWeather);
            }
            // The converter also receives null when the column is NULL, so its handling of null
            // decides what the entity's weather list becomes.
            _tmpWeather = __converters.toWeatherEntityList(_tmp);
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpLastChecked;
            _tmpLastChecked = _cursor.getLong(_cursorIndexOfLastChecked);
            // The constructor arguments follow the same 21-column order as the INSERT binding,
            // keeping a written row and a read row symmetric.
            _result = new CurrentWeatherEntity(_tmpId,_tmpPrecipitation,_tmpDt,_tmpSunrise,_tmpSunset,_tmpTemp,_tmpFeelsLike,_tmpPressure,_tmpHumidity,_tmpDewPoint,_tmpUvi,_tmpClouds,_tmpVisibility,_tmpWindSpeed,_tmpWindDeg,_tmpWindGust,_tmpWeather,_tmpBackground,_tmpIcon,_tmpDescription,_tmpLastChecked);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor on every path, including a failed read or
          // converter call.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends until it reads last_checked from the first row. The result is null both when the
  // table has no rows and when that column is NULL.
  @Override
  public Object getLastChecked(final Continuation<? super Long> continuation) {
    // LIMIT 1 returns at most one row, which matches the single-row use of the table.
    final String _sql = "SELECT last_checked FROM current_weather_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine abort a query that is still
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after its one use, unlike the long-lived statement in
          // getCurrentWeather.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same pattern as getLastChecked, reading the description column. It yields null when there is
  // no row or when the stored description is NULL.
  @Override
  public Object getDescription(final Continuation<? super String> continuation) {
    final String _sql = "SELECT description FROM current_weather_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The list is empty, so this class asks the database for no converter instances; it creates its
  // own Converters in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
