/*
 * Stores and reads hourly forecast rows of ninety_six_hour_table through Room, giving each call
 * its own SQL and its own transaction or read. Writes are suspend calls through
 * CoroutinesRoom.execute: insertAll binds each NinetySixHourEntity to an INSERT OR REPLACE,
 * deleteAll empties the table, and resetPrimaryKey clears the table's entry in sqlite_sequence.
 * Reads come back two ways: getAllWeather gives LiveData that re-queries the whole table, ordered
 * by id, whenever Room's invalidation tracker sees the table change, while getLastChecked is a
 * one-shot suspend query for a single last_checked value. All of them go through the shared db
 * field, which hands out the statements and runs the transactions.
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
 * Implements NinetySixHourDAO on one RoomDatabase; the statement holders are created once in the
 * constructor and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NinetySixHourDAO_Impl implements NinetySixHourDAO {
  private final RoomDatabase db;

  // Binds entity fields to the 18 placeholders of the insert; the placeholder order in bind must
  // match the column list in createQuery.
  private final EntityInsertionAdapter<NinetySixHourEntity> insertionAdapterOfNinetySixHourEntity;

  // Reusable holder for the DELETE that empties the table; each acquire must be paired with a
  // release so the compiled statement can be handed out again.
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  // Reusable holder for the DELETE on sqlite_sequence, used the same way as
  // preparedStmtOfDeleteAll.
  private final SharedSQLiteStatement preparedStmtOfResetPrimaryKey;

  public NinetySixHourDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfNinetySixHourEntity = new EntityInsertionAdapter<NinetySixHourEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, NinetySixHourEntity value) {
        // Placeholder 1 is wrapped in nullif(?, 0): an id of 0 is stored as NULL so SQLite assigns
        // the next key, while any other id, say 7, replaces the row already holding id 7.
        statement.bindLong(1, value.getId());
        // String fields are checked one by one because bindString cannot take null; a null value
        // is stored as SQL NULL and reads back as null in getAllWeather.
        if (value.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDate());
        }
        if (value.getHour() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getHour());
        }
        // Numeric fields are primitives bound directly with bindLong, so this insert never writes
        // NULL for them.
        statement.bindLong(4, value.getTemp());
        if (value.getWeatherMain() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getWeatherMain());
        }
        if (value.getWeatherDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getWeatherDescription());
        }
        statement.bindLong(7, value.getPressure());
        statement.bindLong(8, value.getHumidity());
        statement.bindLong(9, value.getWindSpeed());
        statement.bindLong(10, value.getWindDeg());
        statement.bindLong(11, value.getClouds());
        statement.bindLong(12, value.getVisibility());
        statement.bindLong(13, value.getPop());
        if (value.getWeatherIcon() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getWeatherIcon());
        }
        if (value.getFeelsLike() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getFeelsLike());
        }
        if (value.getRainPop() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getRainPop());
        }
        statement.bindLong(17, value.getTimezone());
        statement.bindLong(18, value.getLastChecked());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means a row whose id already exists is deleted and rewritten instead of
        // failing on the key constraint.
        return "INSERT OR REPLACE INTO `ninety_six_hour_table` (`id`,`date`,`hour`,`temp`,`weather_main`,`weather_description`,`pressure`,`humidity`,`wind_speed`,`wind_deg`,`clouds`,`visibility`,`pop`,`weather_icon`,`feels_like`,`rain_pop`,`timezone`,`last_checked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ninety_six_hour_table";
        return _query;
      }
    };
    this.preparedStmtOfResetPrimaryKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sqlite_sequence WHERE name = 'ninety_six_hour_table'";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<NinetySixHourEntity> weatherList,
      Continuation<? super Unit> continuation) {
    // The true flag runs the block on Room's transaction executor; the Continuation makes this a
    // suspend call whose result is Unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of this list. An empty list commits with
        // no change.
        db.beginTransaction();
        try {
          insertionAdapterOfNinetySixHourEntity.insert(weatherList);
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
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        try {
          db.beginTransaction();
          try {
            // Removes every row of the table in one statement, inside its own transaction.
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
  public LiveData<List<NinetySixHourEntity>> getAllWeather() {
    final String _sql = "SELECT `ninety_six_hour_table`.`id` AS `id`, `ninety_six_hour_table`.`date` AS `date`, `ninety_six_hour_table`.`hour` AS `hour`, `ninety_six_hour_table`.`temp` AS `temp`, `ninety_six_hour_table`.`weather_main` AS `weather_main`, `ninety_six_hour_table`.`weather_description` AS `weather_description`, `ninety_six_hour_table`.`pressure` AS `pressure`, `ninety_six_hour_table`.`humidity` AS `humidity`, `ninety_six_hour_table`.`wind_speed` AS `wind_speed`, `ninety_six_hour_table`.`wind_deg` AS `wind_deg`, `ninety_six_hour_table`.`clouds` AS `clouds`, `ninety_six_hour_table`.`visibility` AS `visibility`, `ninety_six_hour_table`.`pop` AS `pop`, `ninety_six_hour_table`.`weather_icon` AS `weather_icon`, `ninety_six_hour_table`.`feels_like` AS `feels_like`, `ninety_six_hour_table`.`rain_pop` AS `rain_pop`, `ninety_six_hour_table`.`timezone` AS `timezone`, `ninety_six_hour_table`.`last_checked` AS `last_checked` FROM ninety_six_hour_table ORDER BY id";
    // No bind arguments; this query object stays in use for as long as the LiveData lives, since
    // each table change re-runs call() with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only ninety_six_hour_table; the false flag means the re-query runs outside a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"ninety_six_hour_table"}, false, new Callable<List<NinetySixHourEntity>>() {
      @Override
      public List<NinetySixHourEntity> call() throws Exception {
        // Columns are read by position, which follows the SELECT list: 0 is id, 1 date, and so on
        // up to 17 for last_checked.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // An empty table yields an empty list, not null.
          final List<NinetySixHourEntity> _result = new ArrayList<NinetySixHourEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NinetySixHourEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpDate;
            if (_cursor.isNull(1)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(1);
            }
            final String _tmpHour;
            if (_cursor.isNull(2)) {
              _tmpHour = null;
            } else {
              _tmpHour = _cursor.getString(2);
            }
            final int _tmpTemp;
            _tmpTemp = _cursor.getInt(3);
            final String _tmpWeatherMain;
            if (_cursor.isNull(4)) {
              _tmpWeatherMain = null;
            } else {
              _tmpWeatherMain = _cursor.getString(4);
            }
            final String _tmpWeatherDescription;
            if (_cursor.isNull(5)) {
              _tmpWeatherDescription = null;
            } else {
              _tmpWeatherDescription = _cursor.getString(5);
            }
            final int _tmpPressure;
            _tmpPressure = _cursor.getInt(6);
            final int _tmpHumidity;
            _tmpHumidity = _cursor.getInt(7);
            final int _tmpWindSpeed;
            _tmpWindSpeed = _cursor.getInt(8);
            final int _tmpWindDeg;
            _tmpWindDeg = _cursor.getInt(9);
            final int _tmpClouds;
            _tmpClouds = _cursor.getInt(10);
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(11);
            final int _tmpPop;
            _tmpPop = _cursor.getInt(12);
            final String _tmpWeatherIcon;
            if (_cursor.isNull(13)) {
              _tmpWeatherIcon = null;
            } else {
              _tmpWeatherIcon = _cursor.getString(13);
            }
            final String _tmpFeelsLike;
            if (_cursor.isNull(14)) {
              _tmpFeelsLike = null;
            } else {
              _tmpFeelsLike = _cursor.getString(14);
            }
            final String _tmpRainPop;
            if (_cursor.isNull(15)) {
              _tmpRainPop = null;
            } else {
              _tmpRainPop = _cursor.getString(15);
            }
            final int _tmpTimezone;
            _tmpTimezone = _cursor.getInt(16);
            final long _tmpLastChecked;
            _tmpLastChecked = _cursor.getLong(17);
            // Arguments follow NinetySixHourEntity's constructor order, which here is the same as
            // the table's column order.
            _item = new NinetySixHourEntity(_tmpId,_tmpDate,_tmpHour,_tmpTemp,_tmpWeatherMain,_tmpWeatherDescription,_tmpPressure,_tmpHumidity,_tmpWindSpeed,_tmpWindDeg,_tmpClouds,_tmpVisibility,_tmpPop,_tmpWeatherIcon,_tmpFeelsLike,_tmpRainPop,_tmpTimezone,_tmpLastChecked);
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
        // The query object is released only when this Callable is finalized, because every
        // LiveData refresh reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Object getLastChecked(Continuation<? super Long> continuation) {
    // Takes last_checked from a single row; with no ORDER BY, which row that is is left to SQLite.
    final String _sql = "SELECT last_checked FROM ninety_six_hour_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read with no transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Long _result;
          // Null comes back both for an empty table and for a NULL last_checked, so callers cannot
          // tell the two apart.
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
          // This query runs once, so it is released right after the cursor closes, unlike the
          // LiveData query.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No TypeConverters are needed because every column maps to a plain string or number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
