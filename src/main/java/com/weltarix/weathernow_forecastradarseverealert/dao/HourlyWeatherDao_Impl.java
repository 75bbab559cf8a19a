/*
 * Implements HourlyWeatherDao over a RoomDatabase by spelling out the SQL and mapping
 * HourlyWeatherEntity fields to table columns. The constructor builds three reusable statement
 * holders: an insert adapter, a delete-by-id adapter and a shared delete-by-location statement.
 * Each write method runs its holder between beginTransaction, setTransactionSuccessful and
 * endTransaction, so a failure rolls the write back. Reads go through getHourlyWeather, which
 * binds the location id once and hands RxRoom a Callable. That Callable re-runs the query on each
 * table change and turns the flattened detail columns back into a CurrentlyObject.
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
import com.weltarix.weathernow_forecastradarseverealert.models.room.HourlyWeatherEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class HourlyWeatherDao_Impl implements HourlyWeatherDao {
  /**
   * Database that every statement and transaction here runs against; each adapter built in the
   * constructor shares it.
   */
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfHourlyWeatherEntity;
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHourlyWeatherEntity;
  private final SharedSQLiteStatement __preparedStmtOfDeleteForLocationId;

  public HourlyWeatherDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter takes its SQL from createQuery and fills the 24 placeholders in bind.
    // Column order in the SQL and the bind indexes must stay in step.
    this.__insertionAdapterOfHourlyWeatherEntity = new EntityInsertionAdapter<HourlyWeatherEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint clash, such as a duplicate key, throw, and the
        // callers' transactions then roll back. nullif(?, 0) stores an id of 0 as NULL, so the
        // table's key rule picks the value instead of writing 0.
        return "INSERT OR ABORT INTO `HourlyWeatherEntity`(`id`,`locationId`,`day_summary`,`day_icon`,`lastUpdateTime`,`timezoneOffset`,`timezone`,`time`,`summary`,`icon`,`precipIntensity`,`precipProbability`,`temperature`,`apparentTemperature`,`dewPoint`,`humidity`,`pressure`,`windSpeed`,`windBearing`,`cloudCover`,`uvIndex`,`visibility`,`ozone`,`precipType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyWeatherEntity value) {
        // Placeholders are 1-based: 1 is id and 2 is locationId. Slots 3 and 4 hold the entity's
        // own summary and icon, stored in the day_summary and day_icon columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.locationId);
        // Strings are null-checked because bindString does not take null, so a missing value has
        // to go in through bindNull.
        if (value.summary == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.summary);
        }
        if (value.icon == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.icon);
        }
        stmt.bindLong(5, value.lastUpdateTime);
        stmt.bindLong(6, value.timezoneOffset);
        if (value.timezone == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.timezone);
        }
        // The embedded hourly details are flattened into columns 8 to 24 of the same row. The
        // details' summary and icon go to the plain summary and icon columns.
        final CurrentlyObject _tmpHourlyDetails = value.hourlyDetails;
        if (_tmpHourlyDetails != null) {
          stmt.bindLong(8, _tmpHourlyDetails.time);
          if (_tmpHourlyDetails.summary == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpHourlyDetails.summary);
          }
          if (_tmpHourlyDetails.icon == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpHourlyDetails.icon);
          }
          stmt.bindDouble(11, _tmpHourlyDetails.precipIntensity);
          stmt.bindDouble(12, _tmpHourlyDetails.precipProbability);
          stmt.bindDouble(13, _tmpHourlyDetails.temperature);
          stmt.bindDouble(14, _tmpHourlyDetails.apparentTemperature);
          stmt.bindDouble(15, _tmpHourlyDetails.dewPoint);
          stmt.bindDouble(16, _tmpHourlyDetails.humidity);
          stmt.bindDouble(17, _tmpHourlyDetails.pressure);
          stmt.bindDouble(18, _tmpHourlyDetails.windSpeed);
          stmt.bindDouble(19, _tmpHourlyDetails.windBearing);
          stmt.bindDouble(20, _tmpHourlyDetails.cloudCover);
          // uvIndex is bound as a whole number; the other measurements are bound as doubles.
          stmt.bindLong(21, _tmpHourlyDetails.uvIndex);
          stmt.bindDouble(22, _tmpHourlyDetails.visibility);
          stmt.bindDouble(23, _tmpHourlyDetails.ozone);
          if (_tmpHourlyDetails.precipType == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpHourlyDetails.precipType);
          }
        } else {
          // Without a details object, all 17 detail columns are written as NULL. The reader in
          // getHourlyWeather uses that all-NULL pattern to restore hourlyDetails as null.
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
          stmt.bindNull(24);
        }
      }
    };
    // The delete adapter matches on id alone; every other field of the passed entity is ignored.
    this.__deletionAdapterOfHourlyWeatherEntity = new EntityDeletionOrUpdateAdapter<HourlyWeatherEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HourlyWeatherEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyWeatherEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    // One DELETE statement shared across calls: acquire hands out the compiled statement and
    // release returns it for reuse.
    this.__preparedStmtOfDeleteForLocationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HourlyWeatherEntity WHERE locationId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertHourlyWeather(HourlyWeatherEntity weather) {
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHourlyWeatherEntity.insert(weather);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertHourlyWeather(HourlyWeatherEntity... weather) {
    __db.beginTransaction();
    try {
      // All entities go in within one transaction, so a failure on any of them rolls back the
      // whole batch. The returned row ids follow the argument order, so three entities give a
      // three-element array.
      long[] _result = __insertionAdapterOfHourlyWeatherEntity.insertAndReturnIdsArray(weather);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHourlyWeather(HourlyWeatherEntity weather) {
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; if no row has that id, nothing changes.
      __deletionAdapterOfHourlyWeatherEntity.handle(weather);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForLocationId(int locationId) {
    // The statement is acquired before the transaction and released in finally after it ends. That
    // way it goes back to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForLocationId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, locationId);
      // Removes every hourly row for the location; a location with no rows is left as it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForLocationId.release(_stmt);
    }
  }

  @Override
  public Flowable<List<HourlyWeatherEntity>> getHourlyWeather(final int locationId) {
    final String _sql = "SELECT * FROM HourlyWeatherEntity WHERE locationId = ? LIMIT 24";
    // Query holder with one argument slot, bound once here and reused by every re-run of call.
    // That reuse is why it is released only in finalize, not after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    // RxRoom watches the HourlyWeatherEntity table and invokes call again after each change to it,
    // so subscribers receive a fresh list per write.
    return RxRoom.createFlowable(__db, new String[]{"HourlyWeatherEntity"}, new Callable<List<HourlyWeatherEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<HourlyWeatherEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query run. getColumnIndexOrThrow fails
          // the query with an exception if a column is missing.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("day_summary");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("day_icon");
          final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          final int _cursorIndexOfTimezoneOffset = _cursor.getColumnIndexOrThrow("timezoneOffset");
          final int _cursorIndexOfTimezone = _cursor.getColumnIndexOrThrow("timezone");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          // The _1 indexes point at the details' own summary and icon columns, kept apart from
          // day_summary and day_icon, which belong to the entity itself.
          final int _cursorIndexOfSummary_1 = _cursor.getColumnIndexOrThrow("summary");
          final int _cursorIndexOfIcon_1 = _cursor.getColumnIndexOrThrow("icon");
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
          // The list is sized from the row count, at most 24 because of the LIMIT. An empty result
          // gives an empty list, not null.
          final List<HourlyWeatherEntity> _result = new ArrayList<HourlyWeatherEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HourlyWeatherEntity _item;
            final CurrentlyObject _tmpHourlyDetails;
            // hourlyDetails comes back null only when all 17 detail columns are NULL, mirroring
            // how bind writes a missing details object. If even one column, say time, holds a
            // value, a CurrentlyObject is built and every detail column is read into it.
            if (_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSummary_1) && _cursor.isNull(_cursorIndexOfIcon_1) && _cursor.isNull(_cursorIndexOfPrecipIntensity) && _cursor.isNull(_cursorIndexOfPrecipProbability) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfApparentTemperature) && _cursor.isNull(_cursorIndexOfDewPoint) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfPressure) && _cursor.isNull(_cursorIndexOfWindSpeed) && _cursor.isNull(_cursorIndexOfWindBearing) && _cursor.isNull(_cursorIndexOfCloudCover) && _cursor.isNull(_cursorIndexOfUvIndex) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfOzone) && _cursor.isNull(_cursorIndexOfPrecipType)) {
              _tmpHourlyDetails = null;
            } else {
              _tmpHourlyDetails = new CurrentlyObject();
              _tmpHourlyDetails.time = _cursor.getLong(_cursorIndexOfTime);
              _tmpHourlyDetails.summary = _cursor.getString(_cursorIndexOfSummary_1);
              _tmpHourlyDetails.icon = _cursor.getString(_cursorIndexOfIcon_1);
              _tmpHourlyDetails.precipIntensity = _cursor.getDouble(_cursorIndexOfPrecipIntensity);
              _tmpHourlyDetails.precipProbability = _cursor.getDouble(_cursorIndexOfPrecipProbability);
              _tmpHourlyDetails.temperature = _cursor.getDouble(_cursorIndexOfTemperature);
              _tmpHourlyDetails.apparentTemperature = _cursor.getDouble(_cursorIndexOfApparentTemperature);
              _tmpHourlyDetails.dewPoint = _cursor.getDouble(_cursorIndexOfDewPoint);
              _tmpHourlyDetails.humidity = _cursor.getDouble(_cursorIndexOfHumidity);
              _tmpHourlyDetails.pressure = _cursor.getDouble(_cursorIndexOfPressure);
              _tmpHourlyDetails.windSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed);
              _tmpHourlyDetails.windBearing = _cursor.getDouble(_cursorIndexOfWindBearing);
              _tmpHourlyDetails.cloudCover = _cursor.getDouble(_cursorIndexOfCloudCover);
              _tmpHourlyDetails.uvIndex = _cursor.getInt(_cursorIndexOfUvIndex);
              _tmpHourlyDetails.visibility = _cursor.getDouble(_cursorIndexOfVisibility);
              _tmpHourlyDetails.ozone = _cursor.getDouble(_cursorIndexOfOzone);
              _tmpHourlyDetails.precipType = _cursor.getString(_cursorIndexOfPrecipType);
            }
            // Entity fields are filled from the id, location and day_* columns, then the details
            // object decided above is attached.
            _item = new HourlyWeatherEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _item.icon = _cursor.getString(_cursorIndexOfIcon);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.timezoneOffset = _cursor.getInt(_cursorIndexOfTimezoneOffset);
            _item.timezone = _cursor.getString(_cursorIndexOfTimezone);
            _item.hourlyDetails = _tmpHourlyDetails;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if reading a row throws.
          _cursor.close();
        }
      }
    });
  }
}
