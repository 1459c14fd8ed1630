/*
 * Persists daily forecast rows of sixteen_day_table through Room and reads them back as
 * SixteenDayEntity objects. Each row flattens two nested objects, a DayTemperatureEntity and a
 * DayWeatherEntity, into ten extra columns beside the entity's own twenty, so every write binds 30
 * placeholders and every read rebuilds both nested objects before the outer one. Writes are
 * suspend calls through CoroutinesRoom.execute, each in its own transaction: insertAll adds or
 * replaces rows, deleteAll empties the table and resetPrimaryKey clears its sqlite_sequence entry.
 * getAllWeather returns LiveData that re-queries the table ordered by id whenever it changes, and
 * getLastChecked reads one last_checked value once.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements SixteenDayDAO on one RoomDatabase; the statement holders are created once in the
 * constructor and shared by all calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SixteenDayDAO_Impl implements SixteenDayDAO {
  private final RoomDatabase db;

  // Binds 30 placeholders: 1 to 20 come from the entity's own fields, 21 to 26 from its
  // temperature object and 27 to 30 from its weather object.
  private final EntityInsertionAdapter<SixteenDayEntity> insertionAdapterOfSixteenDayEntity;

  // Reusable holder for the DELETE that empties the table; each acquire must be paired with a
  // release.
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  // Reusable holder for the DELETE on sqlite_sequence, used like preparedStmtOfDeleteAll.
  private final SharedSQLiteStatement preparedStmtOfResetPrimaryKey;

  public SixteenDayDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfSixteenDayEntity = new EntityInsertionAdapter<SixteenDayEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, SixteenDayEntity value) {
        // Placeholder 1 sits inside nullif(?, 0): id 0 is stored as NULL so SQLite assigns the
        // next key, while an id such as 3 replaces the existing row 3.
        statement.bindLong(1, value.getId());
        // Each string is checked because bindString cannot take null; a null becomes SQL NULL and
        // reads back as null.
        if (value.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDate());
        }
        if (value.getSunrise() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSunrise());
        }
        if (value.getSunset() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSunset());
        }
        if (value.getWeekDay() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getWeekDay());
        }
        if (value.getDayMonth() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDayMonth());
        }
        // Pressure and humidity are primitives bound as longs, so this path never stores NULL for
        // them.
        statement.bindLong(7, value.getPressure());
        statement.bindLong(8, value.getHumidity());
        if (value.getWeatherDesc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getWeatherDesc());
        }
        statement.bindLong(10, value.getWindSpeed());
        statement.bindLong(11, value.getWindDeg());
        statement.bindLong(12, value.getClouds());
        // Rain and gust are floats widened to double for bindDouble; getAllWeather reads them back
        // with getFloat, so a value such as 0.1f returns as the same float.
        statement.bindDouble(13, value.getRain());
        statement.bindDouble(14, value.getGust());
        statement.bindLong(15, value.getPop());
        if (value.getDescription() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getDescription());
        }
        if (value.getFeelsLike() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getFeelsLike());
        }
        if (value.getRainForecastMm() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getRainForecastMm());
        }
        if (value.getRainPop() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getRainPop());
        }
        statement.bindLong(20, value.getLastChecked());
        // getTemperature() is dereferenced with no null check, so an entity without a temperature
        // object makes the insert throw and, inside insertAll's transaction, rolls back the whole
        // list.
        final DayTemperatureEntity _tmpTemperature = value.getTemperature();
        // Day, night, eve and morn are primitive doubles, but min and max are nullable Doubles and
        // get SQL NULL when absent.
        statement.bindDouble(21, _tmpTemperature.getDay());
        if (_tmpTemperature.getMin() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, _tmpTemperature.getMin());
        }
        if (_tmpTemperature.getMax() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, _tmpTemperature.getMax());
        }
        statement.bindDouble(24, _tmpTemperature.getNight());
        statement.bindDouble(25, _tmpTemperature.getEve());
        statement.bindDouble(26, _tmpTemperature.getMorn());
        // The weather object must also be non-null; weatherId goes to placeholder 27 and its three
        // strings to 28 to 30, each of which may be NULL.
        final DayWeatherEntity _tmpWeather = value.getWeather();
        statement.bindLong(27, _tmpWeather.getWeatherId());
        if (_tmpWeather.getWeatherMain() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmpWeather.getWeatherMain());
        }
        if (_tmpWeather.getWeatherDescription() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmpWeather.getWeatherDescription());
        }
        if (_tmpWeather.getWeatherIcon() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmpWeather.getWeatherIcon());
        }
      }

      @Override
      protected String createQuery() {
        // The column list fixes the binding order above: placeholder 21 is day and 27 is
        // weatherId; OR REPLACE rewrites a row whose id already exists.
        return "INSERT OR REPLACE INTO `sixteen_day_table` (`id`,`date`,`sunrise`,`sunset`,`weekDay`,`day_month`,`pressure`,`humidity`,`weather_desc`,`wind_speed`,`wind_deg`,`clouds`,`rain`,`gust`,`pop`,`description`,`feels_like`,`rain_forecast_mm`,`rain_pop`,`last_checked`,`day`,`min`,`max`,`night`,`eve`,`morn`,`weatherId`,`weatherMain`,`weatherDescription`,`weatherIcon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sixteen_day_table";
        return _query;
      }
    };
    this.preparedStmtOfResetPrimaryKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sqlite_sequence WHERE name = 'sixteen_day_table'";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<SixteenDayEntity> weatherList,
      Continuation<? super Unit> continuation) {
    // The true flag runs the block on Room's transaction executor and makes this a suspend call
    // returning Unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction for the whole list: if any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back all rows of the list. An empty list commits
        // nothing.
        db.beginTransaction();
        try {
          insertionAdapterOfSixteenDayEntity.insert(weatherList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally so the statement
        // returns to the holder even if the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        try {
          db.beginTransaction();
          try {
            // Removes every row of the table in one statement.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object resetPrimaryKey(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, transaction and release pattern as deleteAll.
        final SupportSQLiteStatement _stmt = preparedStmtOfResetPrimaryKey.acquire();
        try {
          db.beginTransaction();
          try {
            // Deleting this table's row from sqlite_sequence, where SQLite keeps the largest
            // AUTOINCREMENT key used, lets new ids start again from 1 once the table is empty.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfResetPrimaryKey.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<SixteenDayEntity>> getAllWeather() {
    // The SELECT puts the ten embedded columns first, at positions 0 to 9, and the entity's own
    // columns after them, so id is at 10 and last_checked at 29; every cursor read below uses
    // these positions.
    final String _sql = "SELECT `day`, `min`, `max`, `night`, `eve`, `morn`, `weatherId`, `weatherMain`, `weatherDescription`, `weatherIcon`, `sixteen_day_table`.`id` AS `id`, `sixteen_day_table`.`date` AS `date`, `sixteen_day_table`.`sunrise` AS `sunrise`, `sixteen_day_table`.`sunset` AS `sunset`, `sixteen_day_table`.`weekDay` AS `weekDay`, `sixteen_day_table`.`day_month` AS `day_month`, `sixteen_day_table`.`pressure` AS `pressure`, `sixteen_day_table`.`humidity` AS `humidity`, `sixteen_day_table`.`weather_desc` AS `weather_desc`, `sixteen_day_table`.`wind_speed` AS `wind_speed`, `sixteen_day_table`.`wind_deg` AS `wind_deg`, `sixteen_day_table`.`clouds` AS `clouds`, `sixteen_day_table`.`rain` AS `rain`, `sixteen_day_table`.`gust` AS `gust`, `sixteen_day_table`.`pop` AS `pop`, `sixteen_day_table`.`description` AS `description`, `sixteen_day_table`.`feels_like` AS `feels_like`, `sixteen_day_table`.`rain_forecast_mm` AS `rain_forecast_mm`, `sixteen_day_table`.`rain_pop` AS `rain_pop`, `sixteen_day_table`.`last_checked` AS `last_checked` FROM sixteen_day_table ORDER BY id";
    // No bind arguments; the query object lives as long as the LiveData, which reuses it on each
    // refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only sixteen_day_table and re-runs call() outside a transaction whenever it
    // changes.
    return db.getInvalidationTracker().createLiveData(new String[]{"sixteen_day_table"}, false, new Callable<List<SixteenDayEntity>>() {
      @Override
      public List<SixteenDayEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // An empty table yields an empty list, not null.
          final List<SixteenDayEntity> _result = new ArrayList<SixteenDayEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SixteenDayEntity _item;
            final long _tmpId;
            // The id is at position 10, not 0, because of the column order in the SELECT.
            _tmpId = _cursor.getLong(10);
            final String _tmpDate;
            if (_cursor.isNull(11)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(11);
            }
            final String _tmpSunrise;
            if (_cursor.isNull(12)) {
              _tmpSunrise = null;
            } else {
              _tmpSunrise = _cursor.getString(12);
            }
            final String _tmpSunset;
            if (_cursor.isNull(13)) {
              _tmpSunset = null;
            } else {
              _tmpSunset = _cursor.getString(13);
            }
            final String _tmpWeekDay;
            if (_cursor.isNull(14)) {
              _tmpWeekDay = null;
            } else {
              _tmpWeekDay = _cursor.getString(14);
            }
            final String _tmpDayMonth;
            if (_cursor.isNull(15)) {
              _tmpDayMonth = null;
            } else {
              _tmpDayMonth = _cursor.getString(15);
            }
            final int _tmpPressure;
            _tmpPressure = _cursor.getInt(16);
            final int _tmpHumidity;
            _tmpHumidity = _cursor.getInt(17);
            final String _tmpWeatherDesc;
            if (_cursor.isNull(18)) {
              _tmpWeatherDesc = null;
            } else {
              _tmpWeatherDesc = _cursor.getString(18);
            }
            final int _tmpWindSpeed;
            _tmpWindSpeed = _cursor.getInt(19);
            final int _tmpWindDeg;
            _tmpWindDeg = _cursor.getInt(20);
            final int _tmpClouds;
            _tmpClouds = _cursor.getInt(21);
            final float _tmpRain;
            // Rain and gust are read as floats from positions 22 and 23.
            _tmpRain = _cursor.getFloat(22);
            final float _tmpGust;
            _tmpGust = _cursor.getFloat(23);
            final int _tmpPop;
            _tmpPop = _cursor.getInt(24);
            final String _tmpDescription;
            if (_cursor.isNull(25)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(25);
            }
            final String _tmpFeelsLike;
            if (_cursor.isNull(26)) {
              _tmpFeelsLike = null;
            } else {
              _tmpFeelsLike = _cursor.getString(26);
            }
            final String _tmpRainForecastMm;
            if (_cursor.isNull(27)) {
              _tmpRainForecastMm = null;
            } else {
              _tmpRainForecastMm = _cursor.getString(27);
            }
            final String _tmpRainPop;
            if (_cursor.isNull(28)) {
              _tmpRainPop = null;
            } else {
              _tmpRainPop = _cursor.getString(28);
            }
            final long _tmpLastChecked;
            _tmpLastChecked = _cursor.getLong(29);
            // Temperature columns 0 to 5 are read after the outer fields; min and max are checked
            // with isNull so a NULL stays a null Double.
            final double _tmpDay;
            _tmpDay = _cursor.getDouble(0);
            final Double _tmpMin;
            if (_cursor.isNull(1)) {
              _tmpMin = null;
            } else {
              _tmpMin = _cursor.getDouble(1);
            }
            final Double _tmpMax;
            if (_cursor.isNull(2)) {
              _tmpMax = null;
            } else {
              _tmpMax = _cursor.getDouble(2);
            }
            final double _tmpNight;
            _tmpNight = _cursor.getDouble(3);
            final double _tmpEve;
            _tmpEve = _cursor.getDouble(4);
            final double _tmpMorn;
            _tmpMorn = _cursor.getDouble(5);
            final DayTemperatureEntity _tmpTemperature;
            // The temperature object is built first because the SixteenDayEntity constructor takes
            // it as a single argument.
            _tmpTemperature = new DayTemperatureEntity(_tmpDay,_tmpMin,_tmpMax,_tmpNight,_tmpEve,_tmpMorn);
            final int _tmpWeatherId;
            _tmpWeatherId = _cursor.getInt(6);
            final String _tmpWeatherMain;
            if (_cursor.isNull(7)) {
              _tmpWeatherMain = null;
            } else {
              _tmpWeatherMain = _cursor.getString(7);
            }
            final String _tmpWeatherDescription;
            if (_cursor.isNull(8)) {
              _tmpWeatherDescription = null;
            } else {
              _tmpWeatherDescription = _cursor.getString(8);
            }
            final String _tmpWeatherIcon;
            if (_cursor.isNull(9)) {
              _tmpWeatherIcon = null;
            } else {
              _tmpWeatherIcon = _cursor.getString(9);
            }
            final DayWeatherEntity _tmpWeather;
            // The weather object is rebuilt from positions 6 to 9 the same way.
            _tmpWeather = new DayWeatherEntity(_tmpWeatherId,_tmpWeatherMain,_tmpWeatherDescription,_tmpWeatherIcon);
            // The constructor order differs from the column order: temperature and weather come
            // right after dayMonth, before pressure.
            _item = new SixteenDayEntity(_tmpId,_tmpDate,_tmpSunrise,_tmpSunset,_tmpWeekDay,_tmpDayMonth,_tmpTemperature,_tmpWeather,_tmpPressure,_tmpHumidity,_tmpWeatherDesc,_tmpWindSpeed,_tmpWindDeg,_tmpClouds,_tmpRain,_tmpGust,_tmpPop,_tmpDescription,_tmpFeelsLike,_tmpRainForecastMm,_tmpRainPop,_tmpLastChecked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if building an entity throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this Callable is finalized, since every LiveData refresh reuses the
        // query.
        _statement.release();
      }
    });
  }

  @Override
  public Object getLastChecked(Continuation<? super Long> continuation) {
    // Reads last_checked from a single row; with no ORDER BY, which row that is is left to SQLite.
    final String _sql = "SELECT last_checked FROM sixteen_day_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Long _result;
          // Null comes back both when the table is empty and when last_checked is NULL.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This one-shot query is released right after the cursor closes, unlike the LiveData
          // query.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No TypeConverters are needed; the nested objects are stored as plain columns, not converted.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
