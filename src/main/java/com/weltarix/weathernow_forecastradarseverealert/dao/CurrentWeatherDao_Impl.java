/*
 * Stores, updates, deletes and reads rows of the CurrentWeatherEntity table, turning an entity's
 * nested CurrentlyObject into columns 7 to 23 on write and rebuilding it from those columns on
 * read. The constructor prepares four statement helpers over one RoomDatabase. Insert, delete,
 * update and delete-by-location each wrap their statement in a begin, mark-successful, end
 * transaction, so a statement that throws is rolled back. Two lookups by locationId map a row the
 * same way: getCurrentWeather returns a Flowable that queries again whenever the table changes,
 * and getCurrentWeatherEntity reads once on the calling thread.
 */
package com.weltarix.weathernow_forecastradarseverealert.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.room.CurrentWeatherEntity;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class CurrentWeatherDao_Impl implements CurrentWeatherDao {
  /**
   * Database that every adapter and query here runs against; each write method opens and ends its
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Prepares and binds the insert statement; used only by insertCurrentWeather.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCurrentWeatherEntity;

  /**
   * Deletes by primary key only; used by delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCurrentWeatherEntity;

  /**
   * Writes every column of an existing row, found by id; used by updateCurrentWeather.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCurrentWeatherEntity;

  /**
   * Pooled statement for deleting by locationId; each use must acquire it and then release it so
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForLocation;

  public CurrentWeatherDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentWeatherEntity = new EntityInsertionAdapter<CurrentWeatherEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key get replaced instead of
        // failing the insert. nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is
        // still 0 is not stored under key 0; id 7 binds 7, id 0 binds NULL.
        return "INSERT OR REPLACE INTO `CurrentWeatherEntity`(`id`,`locationId`,`lastUpdateTime`,`timezoneOffset`,`timezoneOffsetDouble`,`timezone`,`time`,`summary`,`icon`,`precipIntensity`,`precipProbability`,`temperature`,`apparentTemperature`,`dewPoint`,`humidity`,`pressure`,`windSpeed`,`windBearing`,`cloudCover`,`uvIndex`,`visibility`,`ozone`,`precipType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentWeatherEntity value) {
        // Placeholder numbers must follow the column list in createQuery: 1 to 6 are the entity's
        // own fields and 7 to 23 are the embedded weather fields.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.locationId);
        stmt.bindLong(3, value.lastUpdateTime);
        stmt.bindLong(4, value.timezoneOffset);
        stmt.bindDouble(5, value.timezoneOffsetDouble);
        // Strings that are null are bound with bindNull; bindString needs a non-null value.
        if (value.timezone == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.timezone);
        }
        final CurrentlyObject _tmpCurrentWeather = value.currentWeather;
        // With no embedded object, all 17 of its columns are bound NULL, and the readers below
        // turn an all-NULL set back into a null currentWeather, so null survives a write and read.
        if (_tmpCurrentWeather != null) {
          stmt.bindLong(7, _tmpCurrentWeather.time);
          if (_tmpCurrentWeather.summary == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpCurrentWeather.summary);
          }
          if (_tmpCurrentWeather.icon == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpCurrentWeather.icon);
          }
          stmt.bindDouble(10, _tmpCurrentWeather.precipIntensity);
          stmt.bindDouble(11, _tmpCurrentWeather.precipProbability);
          stmt.bindDouble(12, _tmpCurrentWeather.temperature);
          stmt.bindDouble(13, _tmpCurrentWeather.apparentTemperature);
          stmt.bindDouble(14, _tmpCurrentWeather.dewPoint);
          stmt.bindDouble(15, _tmpCurrentWeather.humidity);
          stmt.bindDouble(16, _tmpCurrentWeather.pressure);
          stmt.bindDouble(17, _tmpCurrentWeather.windSpeed);
          stmt.bindDouble(18, _tmpCurrentWeather.windBearing);
          stmt.bindDouble(19, _tmpCurrentWeather.cloudCover);
          // uvIndex is the only whole-number embedded field; it is bound as a long here and read
          // back with getInt.
          stmt.bindLong(20, _tmpCurrentWeather.uvIndex);
          stmt.bindDouble(21, _tmpCurrentWeather.visibility);
          stmt.bindDouble(22, _tmpCurrentWeather.ozone);
          if (_tmpCurrentWeather.precipType == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpCurrentWeather.precipType);
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    // Only the id is bound, so the row is chosen by key alone and the entity's other fields play
    // no part.
    this.__deletionAdapterOfCurrentWeatherEntity = new EntityDeletionOrUpdateAdapter<CurrentWeatherEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CurrentWeatherEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentWeatherEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfCurrentWeatherEntity = new EntityDeletionOrUpdateAdapter<CurrentWeatherEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash abort the statement and throw, and the transaction in
        // updateCurrentWeather then rolls back. The id appears both in SET (placeholder 1) and in
        // WHERE (placeholder 24), so the row is found by the entity's own id.
        return "UPDATE OR ABORT `CurrentWeatherEntity` SET `id` = ?,`locationId` = ?,`lastUpdateTime` = ?,`timezoneOffset` = ?,`timezoneOffsetDouble` = ?,`timezone` = ?,`time` = ?,`summary` = ?,`icon` = ?,`precipIntensity` = ?,`precipProbability` = ?,`temperature` = ?,`apparentTemperature` = ?,`dewPoint` = ?,`humidity` = ?,`pressure` = ?,`windSpeed` = ?,`windBearing` = ?,`cloudCover` = ?,`uvIndex` = ?,`visibility` = ?,`ozone` = ?,`precipType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentWeatherEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.locationId);
        stmt.bindLong(3, value.lastUpdateTime);
        stmt.bindLong(4, value.timezoneOffset);
        stmt.bindDouble(5, value.timezoneOffsetDouble);
        if (value.timezone == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.timezone);
        }
        final CurrentlyObject _tmpCurrentWeather = value.currentWeather;
        // Same binding as the insert adapter, including all-NULL embedded columns when
        // currentWeather is null.
        if (_tmpCurrentWeather != null) {
          stmt.bindLong(7, _tmpCurrentWeather.time);
          if (_tmpCurrentWeather.summary == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpCurrentWeather.summary);
          }
          if (_tmpCurrentWeather.icon == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpCurrentWeather.icon);
          }
          stmt.bindDouble(10, _tmpCurrentWeather.precipIntensity);
          stmt.bindDouble(11, _tmpCurrentWeather.precipProbability);
          stmt.bindDouble(12, _tmpCurrentWeather.temperature);
          stmt.bindDouble(13, _tmpCurrentWeather.apparentTemperature);
          stmt.bindDouble(14, _tmpCurrentWeather.dewPoint);
          stmt.bindDouble(15, _tmpCurrentWeather.humidity);
          stmt.bindDouble(16, _tmpCurrentWeather.pressure);
          stmt.bindDouble(17, _tmpCurrentWeather.windSpeed);
          stmt.bindDouble(18, _tmpCurrentWeather.windBearing);
          stmt.bindDouble(19, _tmpCurrentWeather.cloudCover);
          stmt.bindLong(20, _tmpCurrentWeather.uvIndex);
          stmt.bindDouble(21, _tmpCurrentWeather.visibility);
          stmt.bindDouble(22, _tmpCurrentWeather.ozone);
          if (_tmpCurrentWeather.precipType == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpCurrentWeather.precipType);
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Fills the WHERE placeholder; this value decides which row receives the 23 values bound
        // above.
        stmt.bindLong(24, value.id);
      }
    };
    // Uses the unqualified and qualified table name interchangeably; the statement has one
    // placeholder, the locationId.
    this.__preparedStmtOfDeleteForLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CurrentWeatherEntity WHERE CurrentWeatherEntity.locationId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertCurrentWeather(CurrentWeatherEntity weather) {
    // A transaction wraps the single insert so a failure leaves the table unchanged.
    __db.beginTransaction();
    try {
      // Returns the rowid of the row just written, which is also the row that replaced any
      // clashing one.
      long _result = __insertionAdapterOfCurrentWeatherEntity.insertAndReturnId(weather);
      // Only this call lets endTransaction commit; if the insert throws, it is skipped and the
      // finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CurrentWeatherEntity weather) {
    __db.beginTransaction();
    try {
      // Binds the entity's id and runs the delete; an id with no matching row deletes nothing and
      // does not throw.
      __deletionAdapterOfCurrentWeatherEntity.handle(weather);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateCurrentWeather(CurrentWeatherEntity weather) {
    __db.beginTransaction();
    try {
      // Row count of the update: 1 when a row with the entity's id exists, 0 when none does.
      int _total = 0;
      _total += __updateAdapterOfCurrentWeatherEntity.handle(weather);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForLocation(int locationId) {
    // Acquired before the transaction and released in finally after endTransaction, so the pooled
    // statement is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForLocation.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, locationId);
      // Removes every row with this locationId; when no row matches, nothing is removed and no
      // error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForLocation.release(_stmt);
    }
  }

  @Override
  public Flowable<CurrentWeatherEntity> getCurrentWeather(int locationId) {
    final String _sql = "SELECT * FROM CurrentWeatherEntity WHERE locationId = ?";
    // Borrows a query object from Room's pool, sized for one argument, and binds locationId into
    // it once for every later run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    // The table-name array tells Room which table to watch: any write to CurrentWeatherEntity
    // makes the callable run again and the Flowable emit the new result.
    return RxRoom.createFlowable(__db, new String[]{"CurrentWeatherEntity"}, new Callable<CurrentWeatherEntity>() {
      @Override
      public CurrentWeatherEntity call() throws Exception {
        // Each run reuses the same bound _statement, which is why it is released in finalize and
        // not after the query.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by column name, so the column order of SELECT * does not matter;
          // a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          final int _cursorIndexOfTimezoneOffset = _cursor.getColumnIndexOrThrow("timezoneOffset");
          final int _cursorIndexOfTimezoneOffsetDouble = _cursor.getColumnIndexOrThrow("timezoneOffsetDouble");
          final int _cursorIndexOfTimezone = _cursor.getColumnIndexOrThrow("timezone");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfPrecipIntensity = _cursor.getColumnIndexOrThrow("precipIntensity");
          final int _cursorIndexOfPrecipProbability = _cursor.getColumnIndexOrThrow("precipProbability");
          final int _cursorIndexOfTemperature = _cursor.getColumnIndexOrThrow("temperature");
          final int _cursorIndexOfApparentTemperature = _cursor.getColumnIndexOrThrow("apparentTemperature");
          final int _cursorIndexOfDewPoint = _cursor.getColumnIndexOrThrow("dewPoint");
          final int _cursorIndexOfHumidity = _cursor.getColumnIndexOrThrow("humidity");
          final int _cursorIndexOfPressure = _cursor.getColumnIndexOrThrow("pressure");
          final int _cursorIndexOfWindSpeed = _cursor.getColumnIndexOrThrow("windSpeed");
          final int _cursorIndexOfWindBearing = _cursor.getColumnIndexOrThrow("windBearing");
          final int _cursorIndexOfCloudCover = _cursor.getColumnIndexOrThrow("cloudCover");
          final int _cursorIndexOfUvIndex = _cursor.getColumnIndexOrThrow("uvIndex");
          final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
          final int _cursorIndexOfOzone = _cursor.getColumnIndexOrThrow("ozone");
          final int _cursorIndexOfPrecipType = _cursor.getColumnIndexOrThrow("precipType");
          final CurrentWeatherEntity _result;
          // Only the first row is mapped; if several rows share the locationId the rest are
          // ignored, and with no row the result is null.
          if(_cursor.moveToFirst()) {
            final CurrentlyObject _tmpCurrentWeather;
            // The embedded object is rebuilt unless all 17 of its columns are NULL. If even one
            // holds a value, for example only summary, a CurrentlyObject is created and the other
            // columns are still read through getLong, getDouble or getInt.
            if (!(_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfPrecipIntensity) && _cursor.isNull(_cursorIndexOfPrecipProbability) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfApparentTemperature) && _cursor.isNull(_cursorIndexOfDewPoint) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfPressure) && _cursor.isNull(_cursorIndexOfWindSpeed) && _cursor.isNull(_cursorIndexOfWindBearing) && _cursor.isNull(_cursorIndexOfCloudCover) && _cursor.isNull(_cursorIndexOfUvIndex) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfOzone) && _cursor.isNull(_cursorIndexOfPrecipType))) {
              _tmpCurrentWeather = new CurrentlyObject();
              _tmpCurrentWeather.time = _cursor.getLong(_cursorIndexOfTime);
              _tmpCurrentWeather.summary = _cursor.getString(_cursorIndexOfSummary);
              _tmpCurrentWeather.icon = _cursor.getString(_cursorIndexOfIcon);
              _tmpCurrentWeather.precipIntensity = _cursor.getDouble(_cursorIndexOfPrecipIntensity);
              _tmpCurrentWeather.precipProbability = _cursor.getDouble(_cursorIndexOfPrecipProbability);
              _tmpCurrentWeather.temperature = _cursor.getDouble(_cursorIndexOfTemperature);
              _tmpCurrentWeather.apparentTemperature = _cursor.getDouble(_cursorIndexOfApparentTemperature);
              _tmpCurrentWeather.dewPoint = _cursor.getDouble(_cursorIndexOfDewPoint);
              _tmpCurrentWeather.humidity = _cursor.getDouble(_cursorIndexOfHumidity);
              _tmpCurrentWeather.pressure = _cursor.getDouble(_cursorIndexOfPressure);
              _tmpCurrentWeather.windSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed);
              _tmpCurrentWeather.windBearing = _cursor.getDouble(_cursorIndexOfWindBearing);
              _tmpCurrentWeather.cloudCover = _cursor.getDouble(_cursorIndexOfCloudCover);
              _tmpCurrentWeather.uvIndex = _cursor.getInt(_cursorIndexOfUvIndex);
              _tmpCurrentWeather.visibility = _cursor.getDouble(_cursorIndexOfVisibility);
              _tmpCurrentWeather.ozone = _cursor.getDouble(_cursorIndexOfOzone);
              _tmpCurrentWeather.precipType = _cursor.getString(_cursorIndexOfPrecipType);
            } else {
              _tmpCurrentWeather = null;
            }
            // The entity's own columns are always read when a row exists, whatever the embedded
            // columns held.
            _result = new CurrentWeatherEntity();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _result.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _result.timezoneOffset = _cursor.getInt(_cursorIndexOfTimezoneOffset);
            _result.timezoneOffsetDouble = _cursor.getDouble(_cursorIndexOfTimezoneOffsetDouble);
            _result.timezone = _cursor.getString(_cursorIndexOfTimezone);
            _result.currentWeather = _tmpCurrentWeather;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and row mapping as getCurrentWeather, but run once on the caller's thread with no
   * change tracking; returns the first matching row, or null when none exists.
   */
  @Override
  public CurrentWeatherEntity getCurrentWeatherEntity(int locationId) {
    final String _sql = "SELECT * FROM CurrentWeatherEntity WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final int _cursorIndexOfTimezoneOffset = _cursor.getColumnIndexOrThrow("timezoneOffset");
      final int _cursorIndexOfTimezoneOffsetDouble = _cursor.getColumnIndexOrThrow("timezoneOffsetDouble");
      final int _cursorIndexOfTimezone = _cursor.getColumnIndexOrThrow("timezone");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfPrecipIntensity = _cursor.getColumnIndexOrThrow("precipIntensity");
      final int _cursorIndexOfPrecipProbability = _cursor.getColumnIndexOrThrow("precipProbability");
      final int _cursorIndexOfTemperature = _cursor.getColumnIndexOrThrow("temperature");
      final int _cursorIndexOfApparentTemperature = _cursor.getColumnIndexOrThrow("apparentTemperature");
      final int _cursorIndexOfDewPoint = _cursor.getColumnIndexOrThrow("dewPoint");
      final int _cursorIndexOfHumidity = _cursor.getColumnIndexOrThrow("humidity");
      final int _cursorIndexOfPressure = _cursor.getColumnIndexOrThrow("pressure");
      final int _cursorIndexOfWindSpeed = _cursor.getColumnIndexOrThrow("windSpeed");
      final int _cursorIndexOfWindBearing = _cursor.getColumnIndexOrThrow("windBearing");
      final int _cursorIndexOfCloudCover = _cursor.getColumnIndexOrThrow("cloudCover");
      final int _cursorIndexOfUvIndex = _cursor.getColumnIndexOrThrow("uvIndex");
      final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
      final int _cursorIndexOfOzone = _cursor.getColumnIndexOrThrow("ozone");
      final int _cursorIndexOfPrecipType = _cursor.getColumnIndexOrThrow("precipType");
      final CurrentWeatherEntity _result;
      if(_cursor.moveToFirst()) {
        final CurrentlyObject _tmpCurrentWeather;
        // Same rule as the observable reader: a null CurrentlyObject only when all 17 embedded
        // columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfPrecipIntensity) && _cursor.isNull(_cursorIndexOfPrecipProbability) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfApparentTemperature) && _cursor.isNull(_cursorIndexOfDewPoint) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfPressure) && _cursor.isNull(_cursorIndexOfWindSpeed) && _cursor.isNull(_cursorIndexOfWindBearing) && _cursor.isNull(_cursorIndexOfCloudCover) && _cursor.isNull(_cursorIndexOfUvIndex) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfOzone) && _cursor.isNull(_cursorIndexOfPrecipType))) {
          _tmpCurrentWeather = new CurrentlyObject();
          _tmpCurrentWeather.time = _cursor.getLong(_cursorIndexOfTime);
          _tmpCurrentWeather.summary = _cursor.getString(_cursorIndexOfSummary);
          _tmpCurrentWeather.icon = _cursor.getString(_cursorIndexOfIcon);
          _tmpCurrentWeather.precipIntensity = _cursor.getDouble(_cursorIndexOfPrecipIntensity);
          _tmpCurrentWeather.precipProbability = _cursor.getDouble(_cursorIndexOfPrecipProbability);
          _tmpCurrentWeather.temperature = _cursor.getDouble(_cursorIndexOfTemperature);
          _tmpCurrentWeather.apparentTemperature = _cursor.getDouble(_cursorIndexOfApparentTemperature);
          _tmpCurrentWeather.dewPoint = _cursor.getDouble(_cursorIndexOfDewPoint);
          _tmpCurrentWeather.humidity = _cursor.getDouble(_cursorIndexOfHumidity);
          _tmpCurrentWeather.pressure = _cursor.getDouble(_cursorIndexOfPressure);
          _tmpCurrentWeather.windSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed);
          _tmpCurrentWeather.windBearing = _cursor.getDouble(_cursorIndexOfWindBearing);
          _tmpCurrentWeather.cloudCover = _cursor.getDouble(_cursorIndexOfCloudCover);
          _tmpCurrentWeather.uvIndex = _cursor.getInt(_cursorIndexOfUvIndex);
          _tmpCurrentWeather.visibility = _cursor.getDouble(_cursorIndexOfVisibility);
          _tmpCurrentWeather.ozone = _cursor.getDouble(_cursorIndexOfOzone);
          _tmpCurrentWeather.precipType = _cursor.getString(_cursorIndexOfPrecipType);
        } else {
          _tmpCurrentWeather = null;
        }
        _result = new CurrentWeatherEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.locationId = _cursor.getInt(_cursorIndexOfLocationId);
        _result.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _result.timezoneOffset = _cursor.getInt(_cursorIndexOfTimezoneOffset);
        _result.timezoneOffsetDouble = _cursor.getDouble(_cursorIndexOfTimezoneOffsetDouble);
        _result.timezone = _cursor.getString(_cursorIndexOfTimezone);
        _result.currentWeather = _tmpCurrentWeather;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released next, since this one-off query is
      // not run again.
      _cursor.close();
      _statement.release();
    }
  }
}
