/*
 * Room table holding the latest current conditions for each saved location; the embedded
 * CurrentlyObject's fields become columns of this row, and set() swaps in fresh readings while
 * stamping the update time.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.room;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;

/**
 * The unique index allows at most one row per location, and the cascading foreign key deletes that
 * row with its LocationEntity.
 */
@Entity(indices = {@Index(value = "locationId", unique = true)},
        foreignKeys = @ForeignKey(
                entity = LocationEntity.class,
                parentColumns = "locationId",
                childColumns = "locationId",
                onDelete = ForeignKey.CASCADE))
public class CurrentWeatherEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo
    public long lastUpdateTime;
    @ColumnInfo
    public int locationId, timezoneOffset;
    @ColumnInfo
    public String timezone;
    @ColumnInfo
    public double timezoneOffsetDouble;
    @Embedded
    public CurrentlyObject currentWeather;

    @Ignore
    public void set(CurrentlyObject currentWeather) {
        // Wall-clock milliseconds at the moment of storing, not the forecast's own time field.
        this.lastUpdateTime = System.currentTimeMillis();
        this.currentWeather = currentWeather;
    }
}
