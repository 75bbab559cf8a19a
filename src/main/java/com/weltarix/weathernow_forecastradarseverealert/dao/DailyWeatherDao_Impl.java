/*
 * Stores and reads daily forecast rows for a location in the DailyWeatherEntity table, handing the
 * results out as RxJava streams. The constructor builds three reusable write helpers on the shared
 * database: an insertion adapter, a delete-by-id adapter and a shared delete-by-location
 * statement. Each write method runs its helper inside its own transaction. On write, the entity's
 * nested DailyDetailObject is flattened into columns 8 to 31 of the same row; both readers rebuild
 * it from those columns with the same mapping. getDailyWeather emits again after every change to
 * the table, while getSingleDailyWeather runs its query once per subscription and returns at most
 * two rows.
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

import com.weltarix.weathernow_forecastradarseverealert.models.gson.DailyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.room.DailyWeatherEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields below are held as raw types, so calling them with DailyWeatherEntity values
 * raises unchecked warnings; this annotation silences them for the whole class.
 */
@SuppressWarnings("unchecked")
public class DailyWeatherDao_Impl implements DailyWeatherDao {
  /**
   * Database that every statement here runs against; its transactions, query method and
   * table-change tracking are used by all the methods, and each helper below is tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; its bind method fills the 31 placeholders of the INSERT below by
   * position, so column order and bind index must stay in step.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDailyWeatherEntity;

  /**
   * Reused delete helper that matches rows on the primary key only.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDailyWeatherEntity;

  /**
   * Pooled DELETE keyed by location; each use must acquire it and release it again, as
   * deleteForLocationId does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForLocationId;

  /**
   * Each helper set up here only supplies SQL text and, for the adapters, the logic that binds an
   * entity's values to it.
   */
  public DailyWeatherDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyWeatherEntity = new EntityInsertionAdapter<DailyWeatherEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so for an integer primary key SQLite picks
        // the next free rowid. For example, a new entity with id 0 gets a fresh id, while one with
        // id 7 is stored under 7. If 7 already exists, OR ABORT fails the statement with a
        // constraint error instead of replacing the row.
        return "INSERT OR ABORT INTO `DailyWeatherEntity`(`id`,`locationId`,`week_summary`,`week_icon`,`lastUpdateTime`,`timezoneOffset`,`timezone`,`time`,`summary`,`icon`,`sunriseTime`,`sunsetTime`,`moonPhase`,`precipIntensity`,`precipProbability`,`precipType`,`temperatureHigh`,`temperatureHighTime`,`temperatureLow`,`temperatureLowTime`,`apparentTemperatureHigh`,`apparentTemperatureLow`,`dewPoint`,`humidity`,`pressure`,`windSpeed`,`windBearing`,`cloudCover`,`uvIndex`,`visibility`,`ozone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyWeatherEntity value) {
        // Bind positions: 1 is id, 2 is locationId, 3 and 4 are the entity's own summary and icon
        // (stored in week_summary and week_icon), 5 to 7 are update time, offset and timezone, and
        // 8 to 31 hold the nested daily detail.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.locationId);
        // String values are checked because bindString does not accept null, so an absent string
        // has to go in as an explicit SQL NULL; numeric fields are bound directly without a check.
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

        // When a detail object is present, every numeric column from 8 onward gets a value, so
        // such a row is never entirely NULL in these columns. The readers rely on that to tell a
        // stored detail from a missing one.
        if (value.dailyDetail != null) {
          stmt.bindLong(8, value.dailyDetail.time);

          if (value.dailyDetail.summary == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, value.dailyDetail.summary);
          }

          if (value.dailyDetail.icon == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.dailyDetail.icon);
          }
          stmt.bindLong(11, value.dailyDetail.sunriseTime);
          stmt.bindLong(12, value.dailyDetail.sunsetTime);

          stmt.bindDouble(13, value.dailyDetail.moonPhase);

          stmt.bindDouble(14, value.dailyDetail.precipIntensity);

          stmt.bindDouble(15, value.dailyDetail.precipProbability);

          if (value.dailyDetail.precipType == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.dailyDetail.precipType);
          }

          stmt.bindDouble(17, value.dailyDetail.temperatureHigh);
          stmt.bindLong(18, value.dailyDetail.temperatureHighTime);

          stmt.bindDouble(19, value.dailyDetail.temperatureLow);
          stmt.bindLong(20, value.dailyDetail.temperatureLowTime);

          stmt.bindDouble(21, value.dailyDetail.apparentTemperatureHigh);

          stmt.bindDouble(22, value.dailyDetail.apparentTemperatureLow);

          stmt.bindDouble(23, value.dailyDetail.dewPoint);

          stmt.bindDouble(24, value.dailyDetail.humidity);

          stmt.bindDouble(25, value.dailyDetail.pressure);

          stmt.bindDouble(26, value.dailyDetail.windSpeed);

          stmt.bindDouble(27, value.dailyDetail.windBearing);

          stmt.bindDouble(28, value.dailyDetail.cloudCover);

          // uvIndex is bound as a long here but read back with getInt.
          stmt.bindLong(29, value.dailyDetail.uvIndex);

          stmt.bindDouble(30, value.dailyDetail.visibility);

          stmt.bindDouble(31, value.dailyDetail.ozone);
        } else {
          // With no detail object, all 24 detail columns are bound NULL. Both readers treat
          // exactly this all-NULL pattern as "no detail", so a null dailyDetail comes back as null
          // after a round trip.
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
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
      }
    };
    this.__deletionAdapterOfDailyWeatherEntity = new EntityDeletionOrUpdateAdapter<DailyWeatherEntity>(__db) {
      @Override
      public String createQuery() {
        // The DELETE is built from the id alone.
        return "DELETE FROM `DailyWeatherEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyWeatherEntity value) {
        // Only the id is bound, so the other field values of the passed entity play no part in
        // choosing the row; an id that matches no row deletes nothing.
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteForLocationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the SELECTs below, this text is fixed, and the compiled statement is shared
        // between calls through acquire and release.
        final String _query = "DELETE FROM DailyWeatherEntity WHERE locationId = ?";
        return _query;
      }
    };
  }

  /**
   * If the insert throws, for instance on an OR ABORT id conflict, setTransactionSuccessful is
   * skipped and endTransaction rolls the insert back before the exception reaches the caller.
   */
  @Override
  public void insertDailyWeather(DailyWeatherEntity dailyWeatherEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyWeatherEntity.insert(dailyWeatherEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every entity is inserted inside one transaction, so one failing row rolls back the whole
   * batch. The returned array holds the row ids in argument order; for example, two entities with
   * id 0 come back as two newly assigned ids.
   */
  @Override
  public long[] insertDailyWeather(DailyWeatherEntity... dailyWeatherEntity) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfDailyWeatherEntity.insertAndReturnIdsArray(dailyWeatherEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the id-based DELETE in a transaction; as with the inserts, an exception skips
   * setTransactionSuccessful and the change is rolled back.
   */
  @Override
  public void delete(DailyWeatherEntity dailyWeatherEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDailyWeatherEntity.handle(dailyWeatherEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row for the location, or none if there are none.
   */
  @Override
  public void deleteForLocationId(int locationId) {
    // The statement is acquired before the transaction starts and released only after
    // endTransaction in the finally block, so it goes back to the pool even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForLocationId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, locationId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForLocationId.release(_stmt);
    }
  }

  /**
   * Watches all rows for one location.
   */
  @Override
  public Flowable<List<DailyWeatherEntity>> getDailyWeather(int locationId) {
    // The query is prepared and bound once, here, rather than on each run.
    final String _sql = "SELECT * FROM DailyWeatherEntity WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    // RxRoom.createFlowable reruns the callable whenever the DailyWeatherEntity table is
    // invalidated, so a write for any location, not only this one, triggers a fresh query. For
    // example, calling deleteForLocationId for the same id leads to a new emission of an empty
    // list.
    return RxRoom.createFlowable(__db, new String[]{"DailyWeatherEntity"}, new Callable<List<DailyWeatherEntity>>() {
      @Override
      public List<DailyWeatherEntity> call() throws Exception {
        // The same bound statement is queried again on each rerun; the cursor belongs to this
        // single run only.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name on each run; a missing column throws here
          // before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("week_summary");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("week_icon");
          final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          final int _cursorIndexOfTimezoneOffset = _cursor.getColumnIndexOrThrow("timezoneOffset");
          final int _cursorIndexOfTimezone = _cursor.getColumnIndexOrThrow("timezone");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfSummary1 = _cursor.getColumnIndexOrThrow("summary");
          final int _cursorIndexOfIcon1 = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfSunriseTime = _cursor.getColumnIndexOrThrow("sunriseTime");
          final int _cursorIndexOfSunsetTime = _cursor.getColumnIndexOrThrow("sunsetTime");
          final int _cursorIndexOfMoonPhase = _cursor.getColumnIndexOrThrow("moonPhase");
          final int _cursorIndexOfPrecipIntensity = _cursor.getColumnIndexOrThrow("precipIntensity");
          final int _cursorIndexOfPrecipProbability = _cursor.getColumnIndexOrThrow("precipProbability");
          final int _cursorIndexOfPrecipType = _cursor.getColumnIndexOrThrow("precipType");
          final int _cursorIndexOfTemperatureHigh = _cursor.getColumnIndexOrThrow("temperatureHigh");
          final int _cursorIndexOfTemperatureHighTime = _cursor.getColumnIndexOrThrow("temperatureHighTime");
          final int _cursorIndexOfTemperatureLow = _cursor.getColumnIndexOrThrow("temperatureLow");
          final int _cursorIndexOfTemperatureLowTime = _cursor.getColumnIndexOrThrow("temperatureLowTime");
          final int _cursorIndexOfApparentTemperatureHigh = _cursor.getColumnIndexOrThrow("apparentTemperatureHigh");
          final int _cursorIndexOfApparentTemperatureLow = _cursor.getColumnIndexOrThrow("apparentTemperatureLow");
          final int _cursorIndexOfDewPoint = _cursor.getColumnIndexOrThrow("dewPoint");
          final int _cursorIndexOfHumidity = _cursor.getColumnIndexOrThrow("humidity");
          final int _cursorIndexOfPressure = _cursor.getColumnIndexOrThrow("pressure");
          final int _cursorIndexOfWindSpeed = _cursor.getColumnIndexOrThrow("windSpeed");
          final int _cursorIndexOfWindBearing = _cursor.getColumnIndexOrThrow("windBearing");
          final int _cursorIndexOfCloudCover = _cursor.getColumnIndexOrThrow("cloudCover");
          final int _cursorIndexOfUvIndex = _cursor.getColumnIndexOrThrow("uvIndex");
          final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
          final int _cursorIndexOfOzone = _cursor.getColumnIndexOrThrow("ozone");
          // The list is sized from the row count; an empty result gives an empty list rather than
          // null or an error.
          final List<DailyWeatherEntity> _result = new ArrayList<DailyWeatherEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailyObject.DailyDetailObject _tmpDailyDetail;
            // A detail object is created unless all 24 detail columns are NULL. If even one is
            // set, the object is built, and NULL numeric columns then read back as 0 from getLong,
            // getDouble and getInt, while NULL text columns read back as null.
            if (! (_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSummary1) && _cursor.isNull(_cursorIndexOfIcon1) && _cursor.isNull(_cursorIndexOfSunriseTime) && _cursor.isNull(_cursorIndexOfSunsetTime) && _cursor.isNull(_cursorIndexOfMoonPhase) && _cursor.isNull(_cursorIndexOfPrecipIntensity) && _cursor.isNull(_cursorIndexOfPrecipProbability) && _cursor.isNull(_cursorIndexOfPrecipType) && _cursor.isNull(_cursorIndexOfTemperatureHigh) && _cursor.isNull(_cursorIndexOfTemperatureHighTime) && _cursor.isNull(_cursorIndexOfTemperatureLow) && _cursor.isNull(_cursorIndexOfTemperatureLowTime) && _cursor.isNull(_cursorIndexOfApparentTemperatureHigh) && _cursor.isNull(_cursorIndexOfApparentTemperatureLow) && _cursor.isNull(_cursorIndexOfDewPoint) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfPressure) && _cursor.isNull(_cursorIndexOfWindSpeed) && _cursor.isNull(_cursorIndexOfWindBearing) && _cursor.isNull(_cursorIndexOfCloudCover) && _cursor.isNull(_cursorIndexOfUvIndex) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfOzone))) {
              _tmpDailyDetail = new DailyObject.DailyDetailObject();
              _tmpDailyDetail.time = _cursor.getLong(_cursorIndexOfTime);
              _tmpDailyDetail.summary = _cursor.getString(_cursorIndexOfSummary1);
              _tmpDailyDetail.icon = _cursor.getString(_cursorIndexOfIcon1);
              _tmpDailyDetail.sunriseTime = _cursor.getLong(_cursorIndexOfSunriseTime);
              _tmpDailyDetail.sunsetTime = _cursor.getLong(_cursorIndexOfSunsetTime);
              _tmpDailyDetail.moonPhase = _cursor.getDouble(_cursorIndexOfMoonPhase);
              _tmpDailyDetail.precipIntensity = _cursor.getDouble(_cursorIndexOfPrecipIntensity);
              _tmpDailyDetail.precipProbability = _cursor.getDouble(_cursorIndexOfPrecipProbability);
              _tmpDailyDetail.precipType = _cursor.getString(_cursorIndexOfPrecipType);
              _tmpDailyDetail.temperatureHigh = _cursor.getDouble(_cursorIndexOfTemperatureHigh);
              _tmpDailyDetail.temperatureHighTime = _cursor.getLong(_cursorIndexOfTemperatureHighTime);
              _tmpDailyDetail.temperatureLow = _cursor.getDouble(_cursorIndexOfTemperatureLow);
              _tmpDailyDetail.temperatureLowTime = _cursor.getLong(_cursorIndexOfTemperatureLowTime);
              _tmpDailyDetail.apparentTemperatureHigh = _cursor.getDouble(_cursorIndexOfApparentTemperatureHigh);
              _tmpDailyDetail.apparentTemperatureLow = _cursor.getDouble(_cursorIndexOfApparentTemperatureLow);
              _tmpDailyDetail.dewPoint = _cursor.getDouble(_cursorIndexOfDewPoint);
              _tmpDailyDetail.humidity = _cursor.getDouble(_cursorIndexOfHumidity);
              _tmpDailyDetail.pressure = _cursor.getDouble(_cursorIndexOfPressure);
              _tmpDailyDetail.windSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed);
              _tmpDailyDetail.windBearing = _cursor.getDouble(_cursorIndexOfWindBearing);
              _tmpDailyDetail.cloudCover = _cursor.getDouble(_cursorIndexOfCloudCover);
              _tmpDailyDetail.uvIndex = _cursor.getInt(_cursorIndexOfUvIndex);
              _tmpDailyDetail.visibility = _cursor.getDouble(_cursorIndexOfVisibility);
              _tmpDailyDetail.ozone = _cursor.getDouble(_cursorIndexOfOzone);
            } else {
              _tmpDailyDetail = null;
            }
            final DailyWeatherEntity _item;
            _item = new DailyWeatherEntity();
            // Top-level fields come from the first seven columns; week_summary and week_icon fill
            // the entity's summary and icon, which are kept apart from the detail's own summary
            // and icon columns.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _item.icon = _cursor.getString(_cursorIndexOfIcon);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.timezoneOffset = _cursor.getInt(_cursorIndexOfTimezoneOffset);
            _item.timezone = _cursor.getString(_cursorIndexOfTimezone);
            // Set to null when the all-NULL check above found no stored detail.
            _item.dailyDetail = _tmpDailyDetail;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so an exception while mapping a row still releases
          // it.
          _cursor.close();
        }
      }

      // The shared query can be rerun at any time while the Flowable is subscribed. It is
      // therefore released only when this Callable is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DailyWeatherEntity>> getSingleDailyWeather(int locationId) {
    // LIMIT 2 caps the result, so the list holds zero, one or two rows for the location, in
    // whatever order SQLite returns them.
    final String _sql = "SELECT * FROM DailyWeatherEntity WHERE locationId = ? LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    // Single.fromCallable runs the query once per subscription, on the subscriber's scheduler, and
    // does not watch the table. Later writes therefore produce no new value unless the caller
    // subscribes again, and an empty table yields an empty list rather than an error.
    return Single.fromCallable(new Callable<List<DailyWeatherEntity>>() {
      @Override
      public List<DailyWeatherEntity> call() throws Exception {
        // Each subscription queries the same bound statement again, with a new cursor for each
        // run.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("week_summary");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("week_icon");
          final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          final int _cursorIndexOfTimezoneOffset = _cursor.getColumnIndexOrThrow("timezoneOffset");
          final int _cursorIndexOfTimezone = _cursor.getColumnIndexOrThrow("timezone");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfSummary1 = _cursor.getColumnIndexOrThrow("summary");
          final int _cursorIndexOfIcon1 = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfSunriseTime = _cursor.getColumnIndexOrThrow("sunriseTime");
          final int _cursorIndexOfSunsetTime = _cursor.getColumnIndexOrThrow("sunsetTime");
          final int _cursorIndexOfMoonPhase = _cursor.getColumnIndexOrThrow("moonPhase");
          final int _cursorIndexOfPrecipIntensity = _cursor.getColumnIndexOrThrow("precipIntensity");
          final int _cursorIndexOfPrecipProbability = _cursor.getColumnIndexOrThrow("precipProbability");
          final int _cursorIndexOfPrecipType = _cursor.getColumnIndexOrThrow("precipType");
          final int _cursorIndexOfTemperatureHigh = _cursor.getColumnIndexOrThrow("temperatureHigh");
          final int _cursorIndexOfTemperatureHighTime = _cursor.getColumnIndexOrThrow("temperatureHighTime");
          final int _cursorIndexOfTemperatureLow = _cursor.getColumnIndexOrThrow("temperatureLow");
          final int _cursorIndexOfTemperatureLowTime = _cursor.getColumnIndexOrThrow("temperatureLowTime");
          final int _cursorIndexOfApparentTemperatureHigh = _cursor.getColumnIndexOrThrow("apparentTemperatureHigh");
          final int _cursorIndexOfApparentTemperatureLow = _cursor.getColumnIndexOrThrow("apparentTemperatureLow");
          final int _cursorIndexOfDewPoint = _cursor.getColumnIndexOrThrow("dewPoint");
          final int _cursorIndexOfHumidity = _cursor.getColumnIndexOrThrow("humidity");
          final int _cursorIndexOfPressure = _cursor.getColumnIndexOrThrow("pressure");
          final int _cursorIndexOfWindSpeed = _cursor.getColumnIndexOrThrow("windSpeed");
          final int _cursorIndexOfWindBearing = _cursor.getColumnIndexOrThrow("windBearing");
          final int _cursorIndexOfCloudCover = _cursor.getColumnIndexOrThrow("cloudCover");
          final int _cursorIndexOfUvIndex = _cursor.getColumnIndexOrThrow("uvIndex");
          final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
          final int _cursorIndexOfOzone = _cursor.getColumnIndexOrThrow("ozone");
          // Rows are mapped exactly as in getDailyWeather, so changes to the column mapping must
          // be made in both readers.
          final List<DailyWeatherEntity> _result = new ArrayList<DailyWeatherEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailyObject.DailyDetailObject _tmpDailyDetail;
            // Same all-NULL rule as in getDailyWeather for deciding whether a row has a detail
            // object.
            if (! (_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSummary1) && _cursor.isNull(_cursorIndexOfIcon1) && _cursor.isNull(_cursorIndexOfSunriseTime) && _cursor.isNull(_cursorIndexOfSunsetTime) && _cursor.isNull(_cursorIndexOfMoonPhase) && _cursor.isNull(_cursorIndexOfPrecipIntensity) && _cursor.isNull(_cursorIndexOfPrecipProbability) && _cursor.isNull(_cursorIndexOfPrecipType) && _cursor.isNull(_cursorIndexOfTemperatureHigh) && _cursor.isNull(_cursorIndexOfTemperatureHighTime) && _cursor.isNull(_cursorIndexOfTemperatureLow) && _cursor.isNull(_cursorIndexOfTemperatureLowTime) && _cursor.isNull(_cursorIndexOfApparentTemperatureHigh) && _cursor.isNull(_cursorIndexOfApparentTemperatureLow) && _cursor.isNull(_cursorIndexOfDewPoint) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfPressure) && _cursor.isNull(_cursorIndexOfWindSpeed) && _cursor.isNull(_cursorIndexOfWindBearing) && _cursor.isNull(_cursorIndexOfCloudCover) && _cursor.isNull(_cursorIndexOfUvIndex) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfOzone))) {
              _tmpDailyDetail = new DailyObject.DailyDetailObject();
              _tmpDailyDetail.time = _cursor.getLong(_cursorIndexOfTime);
              _tmpDailyDetail.summary = _cursor.getString(_cursorIndexOfSummary1);
              _tmpDailyDetail.icon = _cursor.getString(_cursorIndexOfIcon1);
              _tmpDailyDetail.sunriseTime = _cursor.getLong(_cursorIndexOfSunriseTime);
              _tmpDailyDetail.sunsetTime = _cursor.getLong(_cursorIndexOfSunsetTime);
              _tmpDailyDetail.moonPhase = _cursor.getDouble(_cursorIndexOfMoonPhase);
              _tmpDailyDetail.precipIntensity = _cursor.getDouble(_cursorIndexOfPrecipIntensity);
              _tmpDailyDetail.precipProbability = _cursor.getDouble(_cursorIndexOfPrecipProbability);
              _tmpDailyDetail.precipType = _cursor.getString(_cursorIndexOfPrecipType);
              _tmpDailyDetail.temperatureHigh = _cursor.getDouble(_cursorIndexOfTemperatureHigh);
              _tmpDailyDetail.temperatureHighTime = _cursor.getLong(_cursorIndexOfTemperatureHighTime);
              _tmpDailyDetail.temperatureLow = _cursor.getDouble(_cursorIndexOfTemperatureLow);
              _tmpDailyDetail.temperatureLowTime = _cursor.getLong(_cursorIndexOfTemperatureLowTime);
              _tmpDailyDetail.apparentTemperatureHigh = _cursor.getDouble(_cursorIndexOfApparentTemperatureHigh);
              _tmpDailyDetail.apparentTemperatureLow = _cursor.getDouble(_cursorIndexOfApparentTemperatureLow);
              _tmpDailyDetail.dewPoint = _cursor.getDouble(_cursorIndexOfDewPoint);
              _tmpDailyDetail.humidity = _cursor.getDouble(_cursorIndexOfHumidity);
              _tmpDailyDetail.pressure = _cursor.getDouble(_cursorIndexOfPressure);
              _tmpDailyDetail.windSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed);
              _tmpDailyDetail.windBearing = _cursor.getDouble(_cursorIndexOfWindBearing);
              _tmpDailyDetail.cloudCover = _cursor.getDouble(_cursorIndexOfCloudCover);
              _tmpDailyDetail.uvIndex = _cursor.getInt(_cursorIndexOfUvIndex);
              _tmpDailyDetail.visibility = _cursor.getDouble(_cursorIndexOfVisibility);
              _tmpDailyDetail.ozone = _cursor.getDouble(_cursorIndexOfOzone);
            } else {
              _tmpDailyDetail = null;
            }
            final DailyWeatherEntity _item;
            _item = new DailyWeatherEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _item.icon = _cursor.getString(_cursorIndexOfIcon);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.timezoneOffset = _cursor.getInt(_cursorIndexOfTimezoneOffset);
            _item.timezone = _cursor.getString(_cursorIndexOfTimezone);
            _item.dailyDetail = _tmpDailyDetail;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a row fails to map, so a failed subscription does not
          // leave it open.
          _cursor.close();
        }
      }

      // Because each new subscription can run the query again, the statement is released only when
      // this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
