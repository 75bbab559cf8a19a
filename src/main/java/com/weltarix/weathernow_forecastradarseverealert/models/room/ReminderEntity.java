/*
 * Room table of reminders, each tied to one location and one current-weather row; it is
 * serializable so a whole row can be passed between components, and it stores its times as long
 * values.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.room;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * Two cascading keys: deleting the location or the referenced current-weather row also deletes the
 * reminder; only locationId is indexed.
 */
@Entity(indices = {@Index(value = "locationId")},
        foreignKeys = {
                @ForeignKey(
                        entity = LocationEntity.class,
                        parentColumns = "locationId",
                        childColumns = "locationId",
                        onDelete = ForeignKey.CASCADE),
                @ForeignKey(
                        entity = CurrentWeatherEntity.class,
                        parentColumns = "id",
                        childColumns = "currentWeatherId",
                        onDelete = ForeignKey.CASCADE)
        })
public class ReminderEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    // When foreign keys are enforced, currentWeatherId must match an existing CurrentWeatherEntity
    // id, so insert the weather row first.
    @ColumnInfo
    public int locationId, currentWeatherId, updateDaily, completed;
    @ColumnInfo
    public long lastUpdateTime, reminderTime, departureTime;
}
