/*
 * Stores and reads reminder rows through a Room database, turning ReminderEntity objects into SQL
 * parameters and cursor rows back into objects. The constructor builds three reusable adapters,
 * one each for insert, delete and update, each binding parameters from an entity's fields. Each
 * write method wraps one adapter call in a transaction, so an exception leaves the table as it
 * was. Each of the four read methods returns a Maybe that runs its SELECT only when subscribed and
 * builds a fresh list from the cursor on every run. The joined read fills LocationWithTemp objects
 * with location, current weather and reminder columns in one pass.
 */
package com.weltarix.weathernow_forecastradarseverealert.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.weltarix.weathernow_forecastradarseverealert.models.room.ReminderEntity;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class ReminderDao_Impl implements ReminderDao {
  // Every adapter, transaction and cursor in this class goes through this one database reference,
  // which all three adapters also receive.
  private final RoomDatabase __db;

  // Each adapter keeps its SQL text in createQuery and its parameter binding in bind, so callers
  // only pass an entity.
  private final EntityInsertionAdapter __insertionAdapterOfReminderEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfReminderEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfReminderEntity;

  // All adapters are built here from the passed database, so the database must exist before the
  // first method call and cannot be swapped later.
  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminderEntity = new EntityInsertionAdapter<ReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0 stores
        // NULL in the id column, which lets SQLite assign the key when id is the table's integer
        // primary key. With OR ABORT a constraint conflict, such as an id that already exists,
        // makes the statement fail and throw, leaving the table unchanged.
        return "INSERT OR ABORT INTO `ReminderEntity`(`id`,`locationId`,`currentWeatherId`,`lastUpdateTime`,`departureTime`,`reminderTime`,`updateDaily`,`completed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderEntity value) {
        // Parameter positions 1 to 8 must follow the column order in the INSERT list above;
        // reordering one side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.locationId);
        stmt.bindLong(3, value.currentWeatherId);
        stmt.bindLong(4, value.lastUpdateTime);
        stmt.bindLong(5, value.departureTime);
        stmt.bindLong(6, value.reminderTime);
        stmt.bindLong(7, value.updateDaily);
        // completed is stored as an integer; the read queries below treat 0 as pending and 1 as
        // completed.
        stmt.bindLong(8, value.completed);
      }
    };
    this.__deletionAdapterOfReminderEntity = new EntityDeletionOrUpdateAdapter<ReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row, so every other field of the entity passed in is ignored on
        // delete.
        return "DELETE FROM `ReminderEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfReminderEntity = new EntityDeletionOrUpdateAdapter<ReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears both in SET and in WHERE; binding the same value to both keeps the key
        // unchanged while every other column is overwritten.
        return "UPDATE OR ABORT `ReminderEntity` SET `id` = ?,`locationId` = ?,`currentWeatherId` = ?,`lastUpdateTime` = ?,`departureTime` = ?,`reminderTime` = ?,`updateDaily` = ?,`completed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.locationId);
        stmt.bindLong(3, value.currentWeatherId);
        stmt.bindLong(4, value.lastUpdateTime);
        stmt.bindLong(5, value.departureTime);
        stmt.bindLong(6, value.reminderTime);
        stmt.bindLong(7, value.updateDaily);
        stmt.bindLong(8, value.completed);
        // Parameter 9 fills the WHERE clause: for a reminder with id 4 the statement rewrites the
        // row whose id is 4 and changes nothing if no such row exists.
        stmt.bindLong(9, value.id);
      }
    };
  }

  @Override
  public long insertReminder(final ReminderEntity reminder) {
    // The transaction is opened first so a thrown exception skips setTransactionSuccessful and
    // endTransaction then rolls the insert back.
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the rowid of the stored row, which the caller can copy back into
      // the entity so later update and delete calls match it by id.
      long _result = __insertionAdapterOfReminderEntity.insertAndReturnId(reminder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReminder(final ReminderEntity reminder) {
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting a reminder that is no longer stored
      // passes without error.
      __deletionAdapterOfReminderEntity.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateReminder(final ReminderEntity reminder) {
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, so the result is 1 when the id matched a row
      // and 0 when it matched none.
      int _total = 0;
      _total +=__updateAdapterOfReminderEntity.handle(reminder);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // endTransaction runs in finally after the return value is computed, committing only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<ReminderDao.LocationWithTemp>> getAllRemindersWithLocations() {
    // Only locations flagged isReminderEntity = 1 that also have a current weather row and at
    // least one reminder row are returned; a location with two reminders yields two items, and
    // items come out earliest reminderTime first.
    final String _sql = "SELECT * FROM LocationEntity INNER JOIN  Currentweatherentity ON LocationEntity.locationId = Currentweatherentity.locationId INNER JOIN ReminderEntity ON LocationEntity.locationId = ReminderEntity.locationId WHERE LocationEntity.isReminderEntity == 1 ORDER BY ReminderEntity.reminderTime ASC";
    // Acquired with zero arguments because the SQL has no placeholders; the query object stays
    // held until the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing touches the database until a subscriber arrives, and each subscription runs the
    // query again on the subscribing thread.
    return Maybe.fromCallable(new Callable<List<ReminderDao.LocationWithTemp>>() {
      @Override
      public List<ReminderDao.LocationWithTemp> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws when a name is absent from the result, so a renamed
          // column fails here before any row is read.
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          // id, locationId and lastUpdateTime are looked up more than once because these names
          // occur in more than one of the joined tables.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocationId_1 = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfLastUpdateTime_1 = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfPrecipIntensity = _cursor.getColumnIndexOrThrow("precipIntensity");
          final int _cursorIndexOfPrecipProbability = _cursor.getColumnIndexOrThrow("precipProbability");
          final int _cursorIndexOfTemperature = _cursor.getColumnIndexOrThrow("temperature");
          final int _cursorIndexOfApparentTemperature = _cursor.getColumnIndexOrThrow("apparentTemperature");
          final int _cursorIndexOfDewPoint = _cursor.getColumnIndexOrThrow("dewPoint");
          final int _cursorIndexOfHumidity = _cursor.getColumnIndexOrThrow("humidity");
          final int _cursorIndexOfWindSpeed = _cursor.getColumnIndexOrThrow("windSpeed");
          final int _cursorIndexOfWindBearing = _cursor.getColumnIndexOrThrow("windBearing");
          final int _cursorIndexOfUvIndex = _cursor.getColumnIndexOrThrow("uvIndex");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocationId_2 = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfCurrentWeatherId = _cursor.getColumnIndexOrThrow("currentWeatherId");
          final int _cursorIndexOfLastUpdateTime_2 = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          final int _cursorIndexOfDepartureTime = _cursor.getColumnIndexOrThrow("departureTime");
          final int _cursorIndexOfReminderTime = _cursor.getColumnIndexOrThrow("reminderTime");
          final int _cursorIndexOfUpdateDaily = _cursor.getColumnIndexOrThrow("updateDaily");
          final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
          // The list is sized to the row count; with no matching rows it stays empty and is still
          // returned, so the Maybe emits an empty list rather than completing empty.
          final List<ReminderDao.LocationWithTemp> _result = new ArrayList<ReminderDao.LocationWithTemp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReminderDao.LocationWithTemp _item;
            _item = new ReminderDao.LocationWithTemp();
            _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.locationName = _cursor.getString(_cursorIndexOfLocationName);
            _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            // id, locationId and lastUpdateTime are each assigned more than once in this loop;
            // every later assignment replaces the earlier one, so the object keeps the value read
            // last.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.locationId = _cursor.getInt(_cursorIndexOfLocationId_1);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime_1);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _item.icon = _cursor.getString(_cursorIndexOfIcon);
            _item.precipIntensity = _cursor.getDouble(_cursorIndexOfPrecipIntensity);
            _item.precipProbability = _cursor.getDouble(_cursorIndexOfPrecipProbability);
            _item.temperature = _cursor.getDouble(_cursorIndexOfTemperature);
            _item.apparentTemperature = _cursor.getDouble(_cursorIndexOfApparentTemperature);
            _item.dewPoint = _cursor.getDouble(_cursorIndexOfDewPoint);
            _item.humidity = _cursor.getDouble(_cursorIndexOfHumidity);
            _item.windSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed);
            _item.windBearing = _cursor.getDouble(_cursorIndexOfWindBearing);
            _item.uvIndex = _cursor.getInt(_cursorIndexOfUvIndex);
            _item.id = _cursor.getInt(_cursorIndexOfId_1);
            _item.locationId = _cursor.getInt(_cursorIndexOfLocationId_2);
            _item.currentWeatherId = _cursor.getInt(_cursorIndexOfCurrentWeatherId);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime_2);
            _item.departureTime = _cursor.getLong(_cursorIndexOfDepartureTime);
            _item.reminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
            _item.updateDaily = _cursor.getInt(_cursorIndexOfUpdateDaily);
            _item.completed = _cursor.getInt(_cursorIndexOfCompleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object goes back to Room's shared pool only when this callable is
        // garbage-collected, so the Maybe can be subscribed again while it is still referenced.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<ReminderEntity>> getPendingReminders() {
    // Pending means completed equals 0; a row holding any other value, such as 2, appears in
    // neither this list nor the completed one.
    final String _sql = "SELECT * FROM ReminderEntity WHERE completed == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ReminderEntity>>() {
      @Override
      public List<ReminderEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfCurrentWeatherId = _cursor.getColumnIndexOrThrow("currentWeatherId");
          final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          final int _cursorIndexOfDepartureTime = _cursor.getColumnIndexOrThrow("departureTime");
          final int _cursorIndexOfReminderTime = _cursor.getColumnIndexOrThrow("reminderTime");
          final int _cursorIndexOfUpdateDaily = _cursor.getColumnIndexOrThrow("updateDaily");
          final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
          // An empty table, or one where every reminder is completed, gives an empty list.
          final List<ReminderEntity> _result = new ArrayList<ReminderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReminderEntity _item;
            _item = new ReminderEntity();
            // Values are read by the indexes found above, so the order of these assignments does
            // not depend on the table's column order.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.currentWeatherId = _cursor.getInt(_cursorIndexOfCurrentWeatherId);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.departureTime = _cursor.getLong(_cursorIndexOfDepartureTime);
            _item.reminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
            _item.updateDaily = _cursor.getInt(_cursorIndexOfUpdateDaily);
            _item.completed = _cursor.getInt(_cursorIndexOfCompleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same release rule as the joined query: the pooled statement is returned when the
        // callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<ReminderEntity>> getCompletedReminders() {
    // Counterpart of the pending query, keeping only rows whose completed equals exactly 1.
    final String _sql = "SELECT * FROM ReminderEntity WHERE completed == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ReminderEntity>>() {
      @Override
      public List<ReminderEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfCurrentWeatherId = _cursor.getColumnIndexOrThrow("currentWeatherId");
          final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          final int _cursorIndexOfDepartureTime = _cursor.getColumnIndexOrThrow("departureTime");
          final int _cursorIndexOfReminderTime = _cursor.getColumnIndexOrThrow("reminderTime");
          final int _cursorIndexOfUpdateDaily = _cursor.getColumnIndexOrThrow("updateDaily");
          final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
          final List<ReminderEntity> _result = new ArrayList<ReminderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReminderEntity _item;
            _item = new ReminderEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.currentWeatherId = _cursor.getInt(_cursorIndexOfCurrentWeatherId);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.departureTime = _cursor.getLong(_cursorIndexOfDepartureTime);
            _item.reminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
            _item.updateDaily = _cursor.getInt(_cursorIndexOfUpdateDaily);
            _item.completed = _cursor.getInt(_cursorIndexOfCompleted);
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

  @Override
  public Maybe<List<ReminderEntity>> getAllReminders() {
    // No WHERE and no ORDER BY, so every reminder is returned in the order SQLite yields, not
    // sorted by reminderTime as in the joined query.
    final String _sql = "SELECT * FROM ReminderEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ReminderEntity>>() {
      @Override
      public List<ReminderEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfCurrentWeatherId = _cursor.getColumnIndexOrThrow("currentWeatherId");
          final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          final int _cursorIndexOfDepartureTime = _cursor.getColumnIndexOrThrow("departureTime");
          final int _cursorIndexOfReminderTime = _cursor.getColumnIndexOrThrow("reminderTime");
          final int _cursorIndexOfUpdateDaily = _cursor.getColumnIndexOrThrow("updateDaily");
          final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("completed");
          // Holds completed and pending reminders alike; an empty table gives an empty list.
          final List<ReminderEntity> _result = new ArrayList<ReminderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReminderEntity _item;
            _item = new ReminderEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.currentWeatherId = _cursor.getInt(_cursorIndexOfCurrentWeatherId);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.departureTime = _cursor.getLong(_cursorIndexOfDepartureTime);
            _item.reminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
            _item.updateDaily = _cursor.getInt(_cursorIndexOfUpdateDaily);
            _item.completed = _cursor.getInt(_cursorIndexOfCompleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the callable is collected.
        _statement.release();
      }
    });
  }
}
