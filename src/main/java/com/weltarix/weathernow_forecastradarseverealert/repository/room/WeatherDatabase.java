/*
 * Declares the Room database that stores current, daily and hourly weather, locations, weather
 * images and reminders at schema version 4, and hands out one DAO per table group. It also holds
 * the schema migrations that the database builder can be given to upgrade older installs instead
 * of rebuilding them. Each migration runs raw SQL against the open database, so every statement
 * must produce exactly the columns, types, nullability and indexes that Room expects for the
 * version-4 entities, or Room's schema check fails when the database opens.
 */
package com.weltarix.weathernow_forecastradarseverealert.repository.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import com.weltarix.weathernow_forecastradarseverealert.dao.CurrentWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.DailyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.HourlyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.ReminderDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.WeatherImageDao;
import com.weltarix.weathernow_forecastradarseverealert.models.room.CurrentWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.DailyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.HourlyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.ReminderEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.WeatherImageEntity;

/**
 * Room database
 */
@Database(entities = {CurrentWeatherEntity.class,
        DailyWeatherEntity.class,
        HourlyWeatherEntity.class,
        LocationEntity.class,
        WeatherImageEntity.class,
        ReminderEntity.class}
        ,version = 4)
public abstract class WeatherDatabase extends RoomDatabase {

    // Room generates these DAO implementations. Each call goes through the single database
    // instance, so all DAOs share its connection and transactions.
    public abstract CurrentWeatherDao getCurrentWeatherDao();
    public abstract DailyWeatherDao getDailyWeatherDao();
    public abstract HourlyWeatherDao getHourlyWeatherDao();
    public abstract LocationDao getLocationDao();
    public abstract WeatherImageDao getWeatherImageDao();
    public abstract ReminderDao getReminderDao();

    // Upgrades version 1 to 2 by adding a timezone offset and a timezone name to each of the three
    // weather tables.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite only lets ALTER TABLE ADD COLUMN add a NOT NULL column if it has a non-null
            // default, so existing rows get timezoneOffset 1 and timezone '1'.
            database.execSQL("ALTER TABLE CurrentWeatherEntity  "
                    + "ADD COLUMN timezoneOffset INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE CurrentWeatherEntity  "
                    + "ADD COLUMN timezone TEXT NOT NULL DEFAULT '1'");
            database.execSQL("ALTER TABLE DailyWeatherEntity  "
                    + "ADD COLUMN timezoneOffset INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE DailyWeatherEntity  "
                    + "ADD COLUMN timezone TEXT NOT NULL DEFAULT '1'");
            database.execSQL("ALTER TABLE HourlyWeatherEntity  "
                    + "ADD COLUMN timezoneOffset INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE HourlyWeatherEntity  "
                    + "ADD COLUMN timezone TEXT NOT NULL DEFAULT '1'");
        }
    };

    // Upgrades version 2 to 3. Unlike 1 to 2, it adds the timezone columns as nullable TEXT with
    // no default, so existing rows get NULL there.
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE CurrentWeatherEntity  "
                    + "ADD COLUMN timezone TEXT");
            database.execSQL("ALTER TABLE DailyWeatherEntity  "
                    + "ADD COLUMN timezoneOffset INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE DailyWeatherEntity  "
                    + "ADD COLUMN timezone TEXT");
            database.execSQL("ALTER TABLE HourlyWeatherEntity  "
                    + "ADD COLUMN timezoneOffset INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE HourlyWeatherEntity  "
                    + "ADD COLUMN timezone TEXT");
        }
    };

    // Goes straight from version 1 to 3 with the column set of the 2-to-3 step. When Room looks
    // for an upgrade path it prefers the largest jump, so a version-1 install upgrading to 4 runs
    // this migration and then MIGRATION_3_4, if both are registered.
    public static final Migration MIGRATION_1_3 = new Migration(1, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE CurrentWeatherEntity  "
                    + "ADD COLUMN timezoneOffset INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE CurrentWeatherEntity  "
                    + "ADD COLUMN timezone TEXT");
            database.execSQL("ALTER TABLE DailyWeatherEntity  "
                    + "ADD COLUMN timezoneOffset INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE DailyWeatherEntity  "
                    + "ADD COLUMN timezone TEXT");
            database.execSQL("ALTER TABLE HourlyWeatherEntity  "
                    + "ADD COLUMN timezoneOffset INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE HourlyWeatherEntity  "
                    + "ADD COLUMN timezone TEXT");
        }
    };

    // Upgrades version 3 to 4: adds the reminder table, a reminder flag on locations, and a
    // floating-point timezone offset for current weather.
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both foreign keys cascade on delete, so deleting a location or a current-weather row
            // also deletes the reminders that point at it. The backticked layout follows Room's
            // generated form so that schema validation matches.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ReminderEntity` (`id` INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, `locationId` INTEGER NOT NULL, " +
                    "`currentWeatherId` INTEGER NOT NULL, " +
                    "`lastUpdateTime` INTEGER NOT NULL," +
                    "`departureTime` INTEGER NOT NULL, " +
                    "`reminderTime` INTEGER NOT NULL, " +
                    "`updateDaily` INTEGER NOT NULL, " +
                    "`completed` INTEGER NOT NULL," +
                    "FOREIGN KEY(`locationId`) REFERENCES " +
                    "`LocationEntity`(`locationId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                    ", FOREIGN KEY(`currentWeatherId`) REFERENCES `CurrentWeatherEntity`(`id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )");
            // The index name follows Room's index_<table>_<column> pattern. Room validates the
            // index against the entity, so the name must match the one the entity declares.
            database.execSQL("CREATE  INDEX `index_ReminderEntity_locationId` ON " +
                    "`ReminderEntity` (`locationId`)");
            // Existing locations get 0 here, so none of them counts as a reminder location after
            // the upgrade.
            database.execSQL("ALTER TABLE LocationEntity  "
                    + "ADD COLUMN isReminderEntity INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE CurrentWeatherEntity "
                    + "ADD COLUMN timezoneOffsetDouble REAL NOT NULL DEFAULT 0.0");
            // Copies each old integer offset into the new REAL column, so a row with
            // timezoneOffset 2 gets timezoneOffsetDouble 2.0 instead of keeping the 0.0 default.
            database.execSQL("UPDATE CurrentWeatherEntity  "
                    + " SET timezoneOffsetDouble = timezoneOffset");
        }
    };
}
