/*
 * Reads and writes saved locations in the LocationEntity table through one RoomDatabase, and joins
 * them with current-weather and image rows for display. Writes run synchronously, each inside its
 * own transaction, using either a Room adapter that binds every LocationEntity field or a shared
 * precompiled statement. Reads either run on the calling thread or are wrapped in RxJava types.
 * Single and Maybe query once per subscription. The Flowable results from RxRoom re-run their
 * query when a listed table changes. Every read maps cursor columns by name onto public fields of
 * a fresh result object.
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

import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class LocationDao_Impl implements LocationDao {
  /**
   * Every transaction and query in this class goes through this one database, so writes from
   * different methods are serialized by its transaction handling.
   */
  private final RoomDatabase db;

  /**
   * Binds a LocationEntity to the INSERT built in the constructor. Used only by insertLocation.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Binds a LocationEntity to the UPDATE built in the constructor, matching the row by its
   * locationId.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Shared statements are compiled once and handed out by acquire(). Each caller must release()
   * the statement afterwards so the next caller can reuse it.
   */
  private final SharedSQLiteStatement updateCurrentLocationStatement;

  private final SharedSQLiteStatement deleteLocationStatement;

  /**
   * Only the SQL text and binding code are set up here. The statements themselves are compiled
   * lazily by the adapters when first used.
   */
  public LocationDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<LocationEntity>(db) {
      @Override
      public String createQuery() {
        // nullif turns a locationId of 0 into NULL, so an entity that has not been saved yet (id
        // 0) lets the database choose its key. Any other id is inserted as given. OR ABORT makes a
        // key conflict throw instead of replacing the row.
        return "INSERT OR ABORT INTO `LocationEntity`(`locationId`,`locationName`,`isCurrent`,`isReminderEntity`,`latitude`,`longitude`,`lastUpdateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        // Parameter indexes follow the column list order: 1 id, 2 name, 3 isCurrent, 4
        // isReminderEntity, 5 latitude, 6 longitude, 7 lastUpdateTime. Reordering either side
        // would silently store values in the wrong columns.
        stmt.bindLong(1, value.locationId);
        if (value.locationName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.locationName);
        }
        stmt.bindLong(3, value.isCurrent);
        stmt.bindLong(4, value.isReminderEntity);
        stmt.bindDouble(5, value.latitude);
        stmt.bindDouble(6, value.longitude);
        stmt.bindLong(7, value.lastUpdateTime);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LocationEntity>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocationEntity` SET `locationId` = ?,`locationName` = ?,`isCurrent` = ?,`isReminderEntity` = ?,`latitude` = ?,`longitude` = ?,`lastUpdateTime` = ? WHERE `locationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        // Indexes 1 to 7 are the SET values in column order. Index 8 is the WHERE key.
        stmt.bindLong(1, value.locationId);
        if (value.locationName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.locationName);
        }
        stmt.bindLong(3, value.isCurrent);
        stmt.bindLong(4, value.isReminderEntity);
        stmt.bindDouble(5, value.latitude);
        stmt.bindDouble(6, value.longitude);
        stmt.bindLong(7, value.lastUpdateTime);
        // The same locationId fills both SET and WHERE, so the row keeps its key and only its
        // other columns change. An id with no matching row changes nothing and raises no error.
        stmt.bindLong(8, value.locationId);
      }
    };
    this.updateCurrentLocationStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Matches every row flagged isCurrent = 1, not a single id. If several rows carry the
        // flag, all of them get the new coordinates and name.
        final String _query = "UPDATE LocationEntity SET latitude = ?, longitude = ?, locationName = ? WHERE isCurrent = 1";
        return _query;
      }
    };
    this.deleteLocationStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Deleting an id that does not exist is a no-op.
        final String _query = "DELETE FROM LocationEntity WHERE LocationEntity.locationId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertLocation(LocationEntity location) {
    // If insertAndReturnId throws, for example on an aborted conflict, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    db.beginTransaction();
    try {
      // Returns the row id of the new row. With an input id of 0, this is the key the database
      // assigned.
      long _result = insertionAdapter.insertAndReturnId(location);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long updateCurrentLocation(double latitude, double longitude, String locationName) {
    // The statement is acquired before the transaction starts and released in the finally block,
    // so it is returned even when binding or execution throws.
    final SupportSQLiteStatement _stmt = updateCurrentLocationStatement.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, latitude);
      _argIndex = 2;
      _stmt.bindDouble(_argIndex, longitude);
      _argIndex = 3;
      // A null name is stored as SQL NULL rather than being rejected.
      if (locationName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, locationName);
      }
      // The result is the number of rows changed. For example, 0 means no location is marked
      // current; 2 means two rows carried the flag.
      long _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      updateCurrentLocationStatement.release(_stmt);
    }
  }

  @Override
  public void updateLocation(LocationEntity location) {
    db.beginTransaction();
    try {
      // handle() runs the UPDATE. The affected-row count it produces is discarded here.
      updateAdapter.handle(location);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteLocation(int locationId) {
    final SupportSQLiteStatement _stmt = deleteLocationStatement.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, locationId);
      // The deleted-row count is ignored, so callers cannot tell whether the id existed.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteLocationStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<LocationEntity>> getAllLocations() {
    final String _sql = "SELECT * FROM LocationEntity";
    // The query has no parameters, hence 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on each subscription, on whatever scheduler the subscriber chooses, so
    // every subscriber sees the table as it is at that moment.
    return Single.fromCallable(new Callable<List<LocationEntity>>() {
      @Override
      public List<LocationEntity> call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
          final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("isCurrent");
          final int _cursorIndexOfIsReminderEntity = _cursor.getColumnIndexOrThrow("isReminderEntity");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          // Sized from the row count up front. An empty table yields an empty list, never null.
          final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationEntity _item;
            _item = new LocationEntity();
            _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.locationName = _cursor.getString(_cursorIndexOfLocationName);
            _item.isCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
            _item.isReminderEntity = _cursor.getInt(_cursorIndexOfIsReminderEntity);
            _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected. Until then,
      // repeated subscriptions reuse the same query object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<LocationEntity> getCurrentLocation() {
    // LIMIT 1 returns just one row even if several are flagged current. Without an ORDER BY, which
    // one comes back is left to SQLite.
    final String _sql = "SELECT * FROM LocationEntity WHERE isCurrent = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<LocationEntity>() {
      @Override
      public LocationEntity call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
          final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("isCurrent");
          final int _cursorIndexOfIsReminderEntity = _cursor.getColumnIndexOrThrow("isReminderEntity");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          final LocationEntity _result;
          // Only the first row is read. With no row the result is null.
          if(_cursor.moveToFirst()) {
            _result = new LocationEntity();
            _result.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _result.locationName = _cursor.getString(_cursorIndexOfLocationName);
            _result.isCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
            _result.isReminderEntity = _cursor.getInt(_cursorIndexOfIsReminderEntity);
            _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          } else {
            // Returning null from Maybe.fromCallable makes the Maybe complete without a value
            // instead of signalling an error.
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

  @Override
  public LocationEntity getCurrentLocationNonBlocking() {
    // Runs on the calling thread and blocks until the query finishes. There is no LIMIT, but only
    // the first row is mapped. The method returns null when no location is current.
    final String _sql = "SELECT * FROM LocationEntity WHERE isCurrent = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
      final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("isCurrent");
      final int _cursorIndexOfIsReminderEntity = _cursor.getColumnIndexOrThrow("isReminderEntity");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final LocationEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new LocationEntity();
        _result.locationId = _cursor.getInt(_cursorIndexOfLocationId);
        _result.locationName = _cursor.getString(_cursorIndexOfLocationName);
        _result.isCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
        _result.isReminderEntity = _cursor.getInt(_cursorIndexOfIsReminderEntity);
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right after the cursor closes, since nothing holds onto it after
      // this method returns.
      _statement.release();
    }
  }

  @Override
  public Flowable<LocationEntity> getLocationForId(int locationId) {
    final String _sql = "SELECT * FROM LocationEntity WHERE locationId = ?";
    // One bind slot for the id. The id is bound once here, and each re-run of the callable reuses
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    // RxRoom re-runs the callable whenever LocationEntity changes. Subscribers therefore get fresh
    // data after inserts, updates or deletes made through this DAO.
    return RxRoom.createFlowable(db, new String[]{"LocationEntity"}, new Callable<LocationEntity>() {
      @Override
      public LocationEntity call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
          final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("isCurrent");
          final int _cursorIndexOfIsReminderEntity = _cursor.getColumnIndexOrThrow("isReminderEntity");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          final LocationEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new LocationEntity();
            _result.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _result.locationName = _cursor.getString(_cursorIndexOfLocationName);
            _result.isCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
            _result.isReminderEntity = _cursor.getInt(_cursorIndexOfIsReminderEntity);
            _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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

  @Override
  public Flowable<LocationWithTemp> getLocationWithCurrentTemp(int locationId) {
    // The implicit join returns a row only when the location also has a CurrentWeatherEntity row
    // with the same locationId. The temperature column is renamed currentTemperature so it matches
    // the result field.
    final String _sql = "SELECT LocationEntity.locationId, LocationEntity.locationName, LocationEntity.isCurrent, CurrentWeatherEntity.temperature AS currentTemperature,CurrentWeatherEntity.summary, CurrentWeatherEntity.icon FROM LocationEntity, CurrentWeatherEntity WHERE LocationEntity.locationId = CurrentWeatherEntity.locationId AND CurrentWeatherEntity.locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    // Both joined tables are observed, so a change to the weather row also triggers a re-query.
    return RxRoom.createFlowable(db, new String[]{"LocationEntity","CurrentWeatherEntity"}, new Callable<LocationWithTemp>() {
      @Override
      public LocationWithTemp call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
          final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("isCurrent");
          final int _cursorIndexOfCurrentTemperature = _cursor.getColumnIndexOrThrow("currentTemperature");
          final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final LocationWithTemp _result;
          if(_cursor.moveToFirst()) {
            _result = new LocationWithTemp();
            _result.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _result.locationName = _cursor.getString(_cursorIndexOfLocationName);
            _result.isCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
            // The temperature is read with getString, so SQLite hands back its text form. For
            // example, a stored 21.5 arrives as "21.5".
            _result.currentTemperature = _cursor.getString(_cursorIndexOfCurrentTemperature);
            _result.summary = _cursor.getString(_cursorIndexOfSummary);
            _result.icon = _cursor.getString(_cursorIndexOfIcon);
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

  @Override
  public Flowable<List<LocationWithTemp>> getLocationsWithCurrentTemp() {
    // Both inner joins drop any location lacking a weather row or an image row. Reminder locations
    // are excluded by isReminderEntity == 0. Sorting on isCurrent DESC puts the current location
    // (1) ahead of the others (0).
    final String _sql = "SELECT LocationEntity.locationId, LocationEntity.locationName, LocationEntity.isCurrent, CurrentWeatherEntity.temperature AS currentTemperature,CurrentWeatherEntity.summary, CurrentWeatherEntity.icon, WeatherImageEntity.imageUrl  FROM LocationEntity INNER JOIN  Currentweatherentity ON LocationEntity.locationId = Currentweatherentity.locationId INNER JOIN WeatherImageEntity ON LocationEntity.locationId = WeatherImageEntity.locationId WHERE LocationEntity.isReminderEntity == 0 ORDER BY LocationEntity.isCurrent DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(db, new String[]{"LocationEntity","Currentweatherentity","WeatherImageEntity"}, new Callable<List<LocationWithTemp>>() {
      @Override
      public List<LocationWithTemp> call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
          final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("isCurrent");
          final int _cursorIndexOfCurrentTemperature = _cursor.getColumnIndexOrThrow("currentTemperature");
          final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          // Each joined row becomes one item, so a location with two image rows would appear
          // twice.
          final List<LocationWithTemp> _result = new ArrayList<LocationWithTemp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationWithTemp _item;
            _item = new LocationWithTemp();
            _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.locationName = _cursor.getString(_cursorIndexOfLocationName);
            _item.isCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
            _item.currentTemperature = _cursor.getString(_cursorIndexOfCurrentTemperature);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _item.icon = _cursor.getString(_cursorIndexOfIcon);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result.add(_item);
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
}
