/*
 * Room DAO for reminders. It queries all, pending or completed ReminderEntity rows as Maybe lists,
 * and lets callers insert, update and delete single reminders. It also joins reminder locations
 * with their weather and reminder rows.
 */
package com.weltarix.weathernow_forecastradarseverealert.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.weltarix.weathernow_forecastradarseverealert.models.room.ReminderEntity;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface ReminderDao {

    @Query("SELECT * FROM ReminderEntity")
    Maybe<List<ReminderEntity>> getAllReminders();

    /**
     * completed works as a 0/1 flag. Pending means 0; rows with any other value fall outside both
     * this query and the completed query.
     */
    @Query("SELECT * FROM ReminderEntity WHERE completed == 0")
    Maybe<List<ReminderEntity>> getPendingReminders();

    @Query("SELECT * FROM ReminderEntity WHERE completed == 1")
    Maybe<List<ReminderEntity>> getCompletedReminders();

    /**
     * Room returns the row id of the inserted reminder.
     */
    @Insert
    long insertReminder(ReminderEntity reminder);

    /**
     * Returns how many rows matched the reminder's primary key and were updated: 0 or 1.
     */
    @Update
    int updateReminder(ReminderEntity reminder);

    @Delete
    void deleteReminder(ReminderEntity reminder);

    /**
     * SELECT * across three joined tables is mapped by column name onto LocationWithTemp fields.
     * Only locations flagged as reminder entities appear, earliest reminderTime first.
     */
    @Query("SELECT * FROM LocationEntity INNER JOIN  Currentweatherentity ON LocationEntity.locationId = Currentweatherentity.locationId INNER JOIN ReminderEntity ON LocationEntity.locationId = ReminderEntity.locationId " +
            "WHERE LocationEntity.isReminderEntity == 1 ORDER BY ReminderEntity.reminderTime ASC")
    Maybe<List<LocationWithTemp>> getAllRemindersWithLocations();

    /**
     * Not the same type as the LocationWithTemp that LocationDao_Impl fills. That one has
     * currentTemperature and imageUrl, while this one holds the raw weather and reminder columns.
     */
    class LocationWithTemp {
        public int id;

        public String summary;

        public String icon;

        public double latitude,longitude;

        public double temperature;

        public double apparentTemperature;

        public double windBearing;

        public double humidity;

        public double dewPoint;

        public double windSpeed;

        public int locationId;

        public String locationName;

        public int uvIndex;

        public double precipIntensity,precipProbability;

        public int currentWeatherId;

        public long reminderTime,lastUpdateTime;

        public long departureTime;

        public int updateDaily,completed;

    }
}
