/*
 * Defines the SQLite schema behind WeatherDatabase and hands out its data-access objects.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates six tables, turns on foreign keys
 * per connection, and after a migration checks each table's real layout against the expected one.
 * LocationEntity is the parent table: the other five reference it with ON DELETE CASCADE, and
 * ReminderEntity also cascades from CurrentWeatherEntity. The DAO getters lazily build one
 * instance each, shared by all callers. clearAllTables and the invalidation tracker both use the
 * same six table names as createAllTables, so a table added in one place must be added in the
 * others.
 */
package com.weltarix.weathernow_forecastradarseverealert.repository.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.weltarix.weathernow_forecastradarseverealert.dao.CurrentWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.CurrentWeatherDao_Impl;
import com.weltarix.weathernow_forecastradarseverealert.dao.DailyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.DailyWeatherDao_Impl;
import com.weltarix.weathernow_forecastradarseverealert.dao.HourlyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.HourlyWeatherDao_Impl;
import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao_Impl;
import com.weltarix.weathernow_forecastradarseverealert.dao.ReminderDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.ReminderDao_Impl;
import com.weltarix.weathernow_forecastradarseverealert.dao.WeatherImageDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.WeatherImageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class: the base class drives the open helper and the tracker built here, and
 * the DAO implementations receive this instance so they run their queries through it.
 */
@SuppressWarnings("unchecked")
public class WeatherDatabase_Impl extends WeatherDatabase {
  /**
   * Each DAO field starts null and is set once, inside a synchronized block, by its getter;
   * volatile lets the unlocked first read in the getter see a fully published reference from
   * another thread.
   */
  private volatile CurrentWeatherDao _currentWeatherDao;

  private volatile DailyWeatherDao _dailyWeatherDao;

  private volatile HourlyWeatherDao _hourlyWeatherDao;

  private volatile LocationDao _locationDao;

  private volatile ReminderDao _reminderDao;

  private volatile WeatherImageDao _weatherImageDao;

  /**
   * Empties every table in one transaction, then compacts the file; rows are deleted but the
   * schema, indices and master table are kept.
   */
  @Override
  public void clearAllTables() {
    // The deletes, the checkpoint and VACUUM below can block for some time, so calls from the main
    // thread are rejected before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // This must run before beginTransaction, because SQLite ignores a change to foreign_keys
        // while a transaction is open.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferral moves the foreign-key checks to commit time, when all six tables are empty, so
        // the delete order below cannot trip a constraint; SQLite turns the setting off again at
        // the end of the transaction.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Cascades may already remove child rows before their own DELETE runs: deleting
      // CurrentWeatherEntity removes dependent ReminderEntity rows, and deleting LocationEntity
      // removes the rest, so some later statements find nothing left, which is harmless.
      _db.execSQL("DELETE FROM `CurrentWeatherEntity`");
      _db.execSQL("DELETE FROM `DailyWeatherEntity`");
      _db.execSQL("DELETE FROM `HourlyWeatherEntity`");
      _db.execSQL("DELETE FROM `LocationEntity`");
      _db.execSQL("DELETE FROM `WeatherImageEntity`");
      _db.execSQL("DELETE FROM `ReminderEntity`");
      // Reached only if every DELETE succeeded; if one throws, endTransaction in the finally block
      // rolls all of them back and the tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even when a delete fails, so the transaction is always closed and
      // older devices always get foreign-key enforcement back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies write-ahead-log content into the main file so VACUUM can shrink
      // it; the result cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so it is skipped when the caller already holds an
      // outer transaction on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Every table listed here can be observed for changes; a table missing from this list would
   * never notify observers, so the list tracks the tables made in createAllTables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "CurrentWeatherEntity","DailyWeatherEntity","HourlyWeatherEntity","LocationEntity","WeatherImageEntity","ReminderEntity");
  }

  /**
   * Builds the helper that opens the file; the callback below runs only when the helper first
   * opens the database, not when it is created here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 4, and the two hash strings passed after it are compared
    // by RoomOpenHelper with the hash stored in room_master_table to detect a schema that differs
    // from this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentWeatherEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `timezoneOffset` INTEGER NOT NULL, `timezoneOffsetDouble` REAL NOT NULL, `timezone` TEXT, `time` INTEGER, `summary` TEXT, `icon` TEXT, `precipIntensity` REAL, `precipProbability` REAL, `temperature` REAL, `apparentTemperature` REAL, `dewPoint` REAL, `humidity` REAL, `pressure` REAL, `windSpeed` REAL, `windBearing` REAL, `cloudCover` REAL, `uvIndex` INTEGER, `visibility` REAL, `ozone` REAL, `precipType` TEXT, FOREIGN KEY(`locationId`) REFERENCES `LocationEntity`(`locationId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique index allows at most one CurrentWeatherEntity row per location; a second
        // insert with the same locationId is rejected unless the DAO uses a conflict strategy.
        _db.execSQL("CREATE UNIQUE INDEX `index_CurrentWeatherEntity_locationId` ON `CurrentWeatherEntity` (`locationId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DailyWeatherEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationId` INTEGER NOT NULL, `week_summary` TEXT, `week_icon` TEXT, `lastUpdateTime` INTEGER NOT NULL, `timezoneOffset` INTEGER NOT NULL, `timezone` TEXT, `time` INTEGER, `summary` TEXT, `icon` TEXT, `sunriseTime` INTEGER, `sunsetTime` INTEGER, `moonPhase` REAL, `precipIntensity` REAL, `precipProbability` REAL, `precipType` TEXT, `temperatureHigh` REAL, `temperatureHighTime` INTEGER, `temperatureLow` REAL, `temperatureLowTime` INTEGER, `apparentTemperatureHigh` REAL, `apparentTemperatureLow` REAL, `dewPoint` REAL, `humidity` REAL, `pressure` REAL, `windSpeed` REAL, `windBearing` REAL, `cloudCover` REAL, `uvIndex` INTEGER, `visibility` REAL, `ozone` REAL, FOREIGN KEY(`locationId`) REFERENCES `LocationEntity`(`locationId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Plain indices here, since a location holds many daily rows; the second index covers
        // lookups and ordering by time.
        _db.execSQL("CREATE  INDEX `index_DailyWeatherEntity_locationId` ON `DailyWeatherEntity` (`locationId`)");
        _db.execSQL("CREATE  INDEX `index_DailyWeatherEntity_time` ON `DailyWeatherEntity` (`time`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HourlyWeatherEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationId` INTEGER NOT NULL, `day_summary` TEXT, `day_icon` TEXT, `lastUpdateTime` INTEGER NOT NULL, `timezoneOffset` INTEGER NOT NULL, `timezone` TEXT, `time` INTEGER, `summary` TEXT, `icon` TEXT, `precipIntensity` REAL, `precipProbability` REAL, `temperature` REAL, `apparentTemperature` REAL, `dewPoint` REAL, `humidity` REAL, `pressure` REAL, `windSpeed` REAL, `windBearing` REAL, `cloudCover` REAL, `uvIndex` INTEGER, `visibility` REAL, `ozone` REAL, `precipType` TEXT, FOREIGN KEY(`locationId`) REFERENCES `LocationEntity`(`locationId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_HourlyWeatherEntity_locationId` ON `HourlyWeatherEntity` (`locationId`)");
        // LocationEntity has no foreign keys and no extra indices; its locationId is the key all
        // the child tables point to, so deleting one location clears that location's rows in every
        // other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationEntity` (`locationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationName` TEXT, `isCurrent` INTEGER NOT NULL, `isReminderEntity` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `lastUpdateTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeatherImageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationId` INTEGER NOT NULL, `attributionText` TEXT, `imageUrl` TEXT, `attributionUrl` TEXT, FOREIGN KEY(`locationId`) REFERENCES `LocationEntity`(`locationId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // As with current weather, the unique index limits each location to one image row.
        _db.execSQL("CREATE UNIQUE INDEX `index_WeatherImageEntity_locationId` ON `WeatherImageEntity` (`locationId`)");
        // Two cascades meet here: deleting a CurrentWeatherEntity row deletes the reminders that
        // point to its id, and deleting a location deletes them through both paths.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReminderEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationId` INTEGER NOT NULL, `currentWeatherId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `departureTime` INTEGER NOT NULL, `reminderTime` INTEGER NOT NULL, `updateDaily` INTEGER NOT NULL, `completed` INTEGER NOT NULL, FOREIGN KEY(`locationId`) REFERENCES `LocationEntity`(`locationId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`currentWeatherId`) REFERENCES `CurrentWeatherEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_ReminderEntity_locationId` ON `ReminderEntity` (`locationId`)");
        // The master table holds a single fixed-id row; INSERT OR REPLACE overwrites that row
        // rather than adding a second one when the tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"08724e2aa08526cc517052b3f9e58995\")");
      }

      // Drops only the six entity tables; room_master_table survives, and the next createAllTables
      // call overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CurrentWeatherEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DailyWeatherEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HourlyWeatherEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LocationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `WeatherImageEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ReminderEntity`");
      }

      // Forwards creation to each callback registered on the database, in registration order; the
      // null check covers a database built without any callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Foreign-key enforcement is per connection and off by default in SQLite, so it is switched
      // on every time the file opens; without it none of the CASCADE rules above would fire.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the database before any other step, so the tracker setup
        // and the user callbacks that follow can use it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection, then user callbacks run, so they already see
        // foreign keys enabled and tracking in place.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each table in turn it builds the expected layout, reads the
      // live one, and throws IllegalStateException for the first mismatch, with both layouts in
      // the message so the differing column, key or index can be found.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count. Each Column gives name, type affinity, whether
        // the column is NOT NULL, and primary-key position: id is NOT NULL at position 1, and
        // every other column uses position 0.
        final HashMap<String, TableInfo.Column> _columnsCurrentWeatherEntity = new HashMap<String, TableInfo.Column>(23);
        _columnsCurrentWeatherEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCurrentWeatherEntity.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0));
        _columnsCurrentWeatherEntity.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0));
        _columnsCurrentWeatherEntity.put("timezoneOffset", new TableInfo.Column("timezoneOffset", "INTEGER", true, 0));
        _columnsCurrentWeatherEntity.put("timezoneOffsetDouble", new TableInfo.Column("timezoneOffsetDouble", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0));
        _columnsCurrentWeatherEntity.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsCurrentWeatherEntity.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsCurrentWeatherEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsCurrentWeatherEntity.put("precipIntensity", new TableInfo.Column("precipIntensity", "REAL", false, 0));
        _columnsCurrentWeatherEntity.put("precipProbability", new TableInfo.Column("precipProbability", "REAL", false, 0));
        _columnsCurrentWeatherEntity.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0));
        _columnsCurrentWeatherEntity.put("apparentTemperature", new TableInfo.Column("apparentTemperature", "REAL", false, 0));
        _columnsCurrentWeatherEntity.put("dewPoint", new TableInfo.Column("dewPoint", "REAL", false, 0));
        _columnsCurrentWeatherEntity.put("humidity", new TableInfo.Column("humidity", "REAL", false, 0));
        _columnsCurrentWeatherEntity.put("pressure", new TableInfo.Column("pressure", "REAL", false, 0));
        _columnsCurrentWeatherEntity.put("windSpeed", new TableInfo.Column("windSpeed", "REAL", false, 0));
        _columnsCurrentWeatherEntity.put("windBearing", new TableInfo.Column("windBearing", "REAL", false, 0));
        _columnsCurrentWeatherEntity.put("cloudCover", new TableInfo.Column("cloudCover", "REAL", false, 0));
        _columnsCurrentWeatherEntity.put("uvIndex", new TableInfo.Column("uvIndex", "INTEGER", false, 0));
        _columnsCurrentWeatherEntity.put("visibility", new TableInfo.Column("visibility", "REAL", false, 0));
        _columnsCurrentWeatherEntity.put("ozone", new TableInfo.Column("ozone", "REAL", false, 0));
        _columnsCurrentWeatherEntity.put("precipType", new TableInfo.Column("precipType", "TEXT", false, 0));
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // then the child and parent columns, matching the clause in the CREATE TABLE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentWeatherEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCurrentWeatherEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION",Arrays.asList("locationId"),Arrays.asList("locationId")));
        final HashSet<TableInfo.Index> _indicesCurrentWeatherEntity = new HashSet<TableInfo.Index>(1);
        // The index name and its unique flag must equal those in createAllTables; a migration that
        // creates this index without UNIQUE fails the check below.
        _indicesCurrentWeatherEntity.add(new TableInfo.Index("index_CurrentWeatherEntity_locationId", true, Arrays.asList("locationId")));
        final TableInfo _infoCurrentWeatherEntity = new TableInfo("CurrentWeatherEntity", _columnsCurrentWeatherEntity, _foreignKeysCurrentWeatherEntity, _indicesCurrentWeatherEntity);
        // Reads the schema the database actually has, so the check reflects what the migrations
        // produced rather than what they were meant to produce.
        final TableInfo _existingCurrentWeatherEntity = TableInfo.read(_db, "CurrentWeatherEntity");
        // Equality compares the table's columns, foreign keys and indices; any extra, missing or
        // changed entry throws and stops the open.
        if (! _infoCurrentWeatherEntity.equals(_existingCurrentWeatherEntity)) {
          throw new IllegalStateException("Migration didn't properly handle CurrentWeatherEntity(com.weltarix.weathernow_forecastradarseverealert.models.room.CurrentWeatherEntity).\n"
                  + " Expected:\n" + _infoCurrentWeatherEntity + "\n"
                  + " Found:\n" + _existingCurrentWeatherEntity);
        }
        // DailyWeatherEntity has 31 columns, and both of its indices are non-unique.
        final HashMap<String, TableInfo.Column> _columnsDailyWeatherEntity = new HashMap<String, TableInfo.Column>(31);
        _columnsDailyWeatherEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDailyWeatherEntity.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("week_summary", new TableInfo.Column("week_summary", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("week_icon", new TableInfo.Column("week_icon", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("timezoneOffset", new TableInfo.Column("timezoneOffset", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsDailyWeatherEntity.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("sunriseTime", new TableInfo.Column("sunriseTime", "INTEGER", false, 0));
        _columnsDailyWeatherEntity.put("sunsetTime", new TableInfo.Column("sunsetTime", "INTEGER", false, 0));
        _columnsDailyWeatherEntity.put("moonPhase", new TableInfo.Column("moonPhase", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("precipIntensity", new TableInfo.Column("precipIntensity", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("precipProbability", new TableInfo.Column("precipProbability", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("precipType", new TableInfo.Column("precipType", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("temperatureHigh", new TableInfo.Column("temperatureHigh", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("temperatureHighTime", new TableInfo.Column("temperatureHighTime", "INTEGER", false, 0));
        _columnsDailyWeatherEntity.put("temperatureLow", new TableInfo.Column("temperatureLow", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("temperatureLowTime", new TableInfo.Column("temperatureLowTime", "INTEGER", false, 0));
        _columnsDailyWeatherEntity.put("apparentTemperatureHigh", new TableInfo.Column("apparentTemperatureHigh", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("apparentTemperatureLow", new TableInfo.Column("apparentTemperatureLow", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("dewPoint", new TableInfo.Column("dewPoint", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("humidity", new TableInfo.Column("humidity", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("pressure", new TableInfo.Column("pressure", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("windSpeed", new TableInfo.Column("windSpeed", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("windBearing", new TableInfo.Column("windBearing", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("cloudCover", new TableInfo.Column("cloudCover", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("uvIndex", new TableInfo.Column("uvIndex", "INTEGER", false, 0));
        _columnsDailyWeatherEntity.put("visibility", new TableInfo.Column("visibility", "REAL", false, 0));
        _columnsDailyWeatherEntity.put("ozone", new TableInfo.Column("ozone", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyWeatherEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDailyWeatherEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION",Arrays.asList("locationId"),Arrays.asList("locationId")));
        final HashSet<TableInfo.Index> _indicesDailyWeatherEntity = new HashSet<TableInfo.Index>(2);
        _indicesDailyWeatherEntity.add(new TableInfo.Index("index_DailyWeatherEntity_locationId", false, Arrays.asList("locationId")));
        _indicesDailyWeatherEntity.add(new TableInfo.Index("index_DailyWeatherEntity_time", false, Arrays.asList("time")));
        final TableInfo _infoDailyWeatherEntity = new TableInfo("DailyWeatherEntity", _columnsDailyWeatherEntity, _foreignKeysDailyWeatherEntity, _indicesDailyWeatherEntity);
        final TableInfo _existingDailyWeatherEntity = TableInfo.read(_db, "DailyWeatherEntity");
        if (! _infoDailyWeatherEntity.equals(_existingDailyWeatherEntity)) {
          throw new IllegalStateException("Migration didn't properly handle DailyWeatherEntity(com.weltarix.weathernow_forecastradarseverealert.models.room.DailyWeatherEntity).\n"
                  + " Expected:\n" + _infoDailyWeatherEntity + "\n"
                  + " Found:\n" + _existingDailyWeatherEntity);
        }
        // HourlyWeatherEntity has 24 columns, keyed to its location by one non-unique index.
        final HashMap<String, TableInfo.Column> _columnsHourlyWeatherEntity = new HashMap<String, TableInfo.Column>(24);
        _columnsHourlyWeatherEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHourlyWeatherEntity.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0));
        _columnsHourlyWeatherEntity.put("day_summary", new TableInfo.Column("day_summary", "TEXT", false, 0));
        _columnsHourlyWeatherEntity.put("day_icon", new TableInfo.Column("day_icon", "TEXT", false, 0));
        _columnsHourlyWeatherEntity.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0));
        _columnsHourlyWeatherEntity.put("timezoneOffset", new TableInfo.Column("timezoneOffset", "INTEGER", true, 0));
        _columnsHourlyWeatherEntity.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0));
        _columnsHourlyWeatherEntity.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsHourlyWeatherEntity.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsHourlyWeatherEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsHourlyWeatherEntity.put("precipIntensity", new TableInfo.Column("precipIntensity", "REAL", false, 0));
        _columnsHourlyWeatherEntity.put("precipProbability", new TableInfo.Column("precipProbability", "REAL", false, 0));
        _columnsHourlyWeatherEntity.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0));
        _columnsHourlyWeatherEntity.put("apparentTemperature", new TableInfo.Column("apparentTemperature", "REAL", false, 0));
        _columnsHourlyWeatherEntity.put("dewPoint", new TableInfo.Column("dewPoint", "REAL", false, 0));
        _columnsHourlyWeatherEntity.put("humidity", new TableInfo.Column("humidity", "REAL", false, 0));
        _columnsHourlyWeatherEntity.put("pressure", new TableInfo.Column("pressure", "REAL", false, 0));
        _columnsHourlyWeatherEntity.put("windSpeed", new TableInfo.Column("windSpeed", "REAL", false, 0));
        _columnsHourlyWeatherEntity.put("windBearing", new TableInfo.Column("windBearing", "REAL", false, 0));
        _columnsHourlyWeatherEntity.put("cloudCover", new TableInfo.Column("cloudCover", "REAL", false, 0));
        _columnsHourlyWeatherEntity.put("uvIndex", new TableInfo.Column("uvIndex", "INTEGER", false, 0));
        _columnsHourlyWeatherEntity.put("visibility", new TableInfo.Column("visibility", "REAL", false, 0));
        _columnsHourlyWeatherEntity.put("ozone", new TableInfo.Column("ozone", "REAL", false, 0));
        _columnsHourlyWeatherEntity.put("precipType", new TableInfo.Column("precipType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHourlyWeatherEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHourlyWeatherEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION",Arrays.asList("locationId"),Arrays.asList("locationId")));
        final HashSet<TableInfo.Index> _indicesHourlyWeatherEntity = new HashSet<TableInfo.Index>(1);
        _indicesHourlyWeatherEntity.add(new TableInfo.Index("index_HourlyWeatherEntity_locationId", false, Arrays.asList("locationId")));
        final TableInfo _infoHourlyWeatherEntity = new TableInfo("HourlyWeatherEntity", _columnsHourlyWeatherEntity, _foreignKeysHourlyWeatherEntity, _indicesHourlyWeatherEntity);
        final TableInfo _existingHourlyWeatherEntity = TableInfo.read(_db, "HourlyWeatherEntity");
        if (! _infoHourlyWeatherEntity.equals(_existingHourlyWeatherEntity)) {
          throw new IllegalStateException("Migration didn't properly handle HourlyWeatherEntity(com.weltarix.weathernow_forecastradarseverealert.models.room.HourlyWeatherEntity).\n"
                  + " Expected:\n" + _infoHourlyWeatherEntity + "\n"
                  + " Found:\n" + _existingHourlyWeatherEntity);
        }
        // LocationEntity has seven columns, and its key and index sets are empty; a migration that
        // gave it a foreign key or index would fail this comparison.
        final HashMap<String, TableInfo.Column> _columnsLocationEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsLocationEntity.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 1));
        _columnsLocationEntity.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0));
        _columnsLocationEntity.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0));
        _columnsLocationEntity.put("isReminderEntity", new TableInfo.Column("isReminderEntity", "INTEGER", true, 0));
        _columnsLocationEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsLocationEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsLocationEntity.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationEntity = new TableInfo("LocationEntity", _columnsLocationEntity, _foreignKeysLocationEntity, _indicesLocationEntity);
        final TableInfo _existingLocationEntity = TableInfo.read(_db, "LocationEntity");
        if (! _infoLocationEntity.equals(_existingLocationEntity)) {
          throw new IllegalStateException("Migration didn't properly handle LocationEntity(com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity).\n"
                  + " Expected:\n" + _infoLocationEntity + "\n"
                  + " Found:\n" + _existingLocationEntity);
        }
        // WeatherImageEntity is checked like CurrentWeatherEntity, including the unique flag on
        // its locationId index.
        final HashMap<String, TableInfo.Column> _columnsWeatherImageEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsWeatherImageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWeatherImageEntity.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0));
        _columnsWeatherImageEntity.put("attributionText", new TableInfo.Column("attributionText", "TEXT", false, 0));
        _columnsWeatherImageEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsWeatherImageEntity.put("attributionUrl", new TableInfo.Column("attributionUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeatherImageEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWeatherImageEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION",Arrays.asList("locationId"),Arrays.asList("locationId")));
        final HashSet<TableInfo.Index> _indicesWeatherImageEntity = new HashSet<TableInfo.Index>(1);
        _indicesWeatherImageEntity.add(new TableInfo.Index("index_WeatherImageEntity_locationId", true, Arrays.asList("locationId")));
        final TableInfo _infoWeatherImageEntity = new TableInfo("WeatherImageEntity", _columnsWeatherImageEntity, _foreignKeysWeatherImageEntity, _indicesWeatherImageEntity);
        final TableInfo _existingWeatherImageEntity = TableInfo.read(_db, "WeatherImageEntity");
        if (! _infoWeatherImageEntity.equals(_existingWeatherImageEntity)) {
          throw new IllegalStateException("Migration didn't properly handle WeatherImageEntity(com.weltarix.weathernow_forecastradarseverealert.models.room.WeatherImageEntity).\n"
                  + " Expected:\n" + _infoWeatherImageEntity + "\n"
                  + " Found:\n" + _existingWeatherImageEntity);
        }
        // ReminderEntity expects two foreign keys; the second maps currentWeatherId to
        // CurrentWeatherEntity.id, not to a locationId column.
        final HashMap<String, TableInfo.Column> _columnsReminderEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsReminderEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReminderEntity.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0));
        _columnsReminderEntity.put("currentWeatherId", new TableInfo.Column("currentWeatherId", "INTEGER", true, 0));
        _columnsReminderEntity.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0));
        _columnsReminderEntity.put("departureTime", new TableInfo.Column("departureTime", "INTEGER", true, 0));
        _columnsReminderEntity.put("reminderTime", new TableInfo.Column("reminderTime", "INTEGER", true, 0));
        _columnsReminderEntity.put("updateDaily", new TableInfo.Column("updateDaily", "INTEGER", true, 0));
        _columnsReminderEntity.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminderEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysReminderEntity.add(new TableInfo.ForeignKey("LocationEntity", "CASCADE", "NO ACTION",Arrays.asList("locationId"),Arrays.asList("locationId")));
        _foreignKeysReminderEntity.add(new TableInfo.ForeignKey("CurrentWeatherEntity", "CASCADE", "NO ACTION",Arrays.asList("currentWeatherId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReminderEntity = new HashSet<TableInfo.Index>(1);
        _indicesReminderEntity.add(new TableInfo.Index("index_ReminderEntity_locationId", false, Arrays.asList("locationId")));
        final TableInfo _infoReminderEntity = new TableInfo("ReminderEntity", _columnsReminderEntity, _foreignKeysReminderEntity, _indicesReminderEntity);
        final TableInfo _existingReminderEntity = TableInfo.read(_db, "ReminderEntity");
        if (! _infoReminderEntity.equals(_existingReminderEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ReminderEntity(com.weltarix.weathernow_forecastradarseverealert.models.room.ReminderEntity).\n"
                  + " Expected:\n" + _infoReminderEntity + "\n"
                  + " Found:\n" + _existingReminderEntity);
        }
      }
    }, "08724e2aa08526cc517052b3f9e58995", "aec729df3c2d33102e77166422959b57");
    // The file name comes from the configuration; SQLiteOpenHelper treats a null name as an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper, so a different SQLite binding can be
    // used without changes to this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Double-checked lazy creation: the unlocked read serves every call after the first, and the
   * second check inside the lock stops two threads that both saw null from building two DAOs.
   */
  @Override
  public CurrentWeatherDao getCurrentWeatherDao() {
    if (_currentWeatherDao != null) {
      return _currentWeatherDao;
    } else {
      synchronized(this) {
        if(_currentWeatherDao == null) {
          _currentWeatherDao = new CurrentWeatherDao_Impl(this);
        }
        return _currentWeatherDao;
      }
    }
  }

  /**
   * Same lazy pattern as getCurrentWeatherDao, so the daily DAO is built at most once.
   */
  @Override
  public DailyWeatherDao getDailyWeatherDao() {
    if (_dailyWeatherDao != null) {
      return _dailyWeatherDao;
    } else {
      synchronized(this) {
        if(_dailyWeatherDao == null) {
          _dailyWeatherDao = new DailyWeatherDao_Impl(this);
        }
        return _dailyWeatherDao;
      }
    }
  }

  /**
   * Same lazy pattern, for the hourly DAO.
   */
  @Override
  public HourlyWeatherDao getHourlyWeatherDao() {
    if (_hourlyWeatherDao != null) {
      return _hourlyWeatherDao;
    } else {
      synchronized(this) {
        if(_hourlyWeatherDao == null) {
          _hourlyWeatherDao = new HourlyWeatherDao_Impl(this);
        }
        return _hourlyWeatherDao;
      }
    }
  }

  /**
   * Same lazy pattern, for the location DAO.
   */
  @Override
  public LocationDao getLocationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  /**
   * Same lazy pattern, for the reminder DAO.
   */
  @Override
  public ReminderDao getReminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  /**
   * Same lazy pattern, for the image DAO; all six getters lock on this instance, so at most one of
   * them is creating a DAO at a time.
   */
  @Override
  public WeatherImageDao getWeatherImageDao() {
    if (_weatherImageDao != null) {
      return _weatherImageDao;
    } else {
      synchronized(this) {
        if(_weatherImageDao == null) {
          _weatherImageDao = new WeatherImageDao_Impl(this);
        }
        return _weatherImageDao;
      }
    }
  }
}
