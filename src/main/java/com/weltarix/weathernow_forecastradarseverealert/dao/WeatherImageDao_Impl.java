/*
 * Saves, removes and watches weather image rows keyed by location id in a Room database. The
 * constructor prepares an insert adapter and a reusable delete statement; insert and delete each
 * run inside their own transaction. The read returns a Flowable that reruns its query whenever the
 * WeatherImageEntity table changes, so a later insert or delete for that location reaches existing
 * subscribers without a new call.
 */
package com.weltarix.weathernow_forecastradarseverealert.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.weltarix.weathernow_forecastradarseverealert.models.room.WeatherImageEntity;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class WeatherImageDao_Impl implements WeatherImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWeatherImageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForLocationId;

  public WeatherImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeatherImageEntity = new EntityInsertionAdapter<WeatherImageEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE a row conflicting on a unique key is removed and the new one stored;
        // nullif makes an id of 0 go in as NULL so SQLite picks the key.
        return "INSERT OR REPLACE INTO `WeatherImageEntity`(`id`,`locationId`,`attributionText`,`imageUrl`,`attributionUrl`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeatherImageEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.locationId);
        // Each text field is checked for null first and bound as SQL NULL when absent, so a
        // missing attribution or URL is stored as NULL.
        if (value.attributionText == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.attributionText);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imageUrl);
        }
        if (value.attributionUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.attributionUrl);
        }
      }
    };
    // One compiled DELETE is shared across calls; acquire hands it out and release takes it back,
    // so every acquire must be paired with a release.
    this.__preparedStmtOfDeleteForLocationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WeatherImageEntity WHERE locationId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertWeatherImage(final WeatherImageEntity weatherImageEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeatherImageEntity.insert(weatherImageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForLocationId(final int locationId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForLocationId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding here replaces any value left from an earlier use of the shared statement.
      _stmt.bindLong(_argIndex, locationId);
      // The deleted-row count is ignored; deleting for a location with no stored image changes
      // nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the same finally as endTransaction, so the shared statement is returned even
      // when execution throws.
      __preparedStmtOfDeleteForLocationId.release(_stmt);
    }
  }

  @Override
  public Flowable<WeatherImageEntity> getWeatherImage(final int locationId) {
    final String _sql = "SELECT * FROM WeatherImageEntity WHERE locationId = ?";
    // The single placeholder is bound to locationId before the Flowable is built, so every rerun
    // of the query uses that same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    // The table name array tells Room which table's changes trigger a fresh run of this callable.
    return RxRoom.createFlowable(__db, new String[]{"WeatherImageEntity"}, new Callable<WeatherImageEntity>() {
      @Override
      public WeatherImageEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfAttributionText = _cursor.getColumnIndexOrThrow("attributionText");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfAttributionUrl = _cursor.getColumnIndexOrThrow("attributionUrl");
          final WeatherImageEntity _result;
          // Only the first matching row is read; if location 3 had two stored rows, the second
          // would be ignored.
          if(_cursor.moveToFirst()) {
            _result = new WeatherImageEntity();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _result.attributionText = _cursor.getString(_cursorIndexOfAttributionText);
            _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result.attributionUrl = _cursor.getString(_cursorIndexOfAttributionUrl);
          } else {
            // No row for the location yields null instead of an entity.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once the callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
