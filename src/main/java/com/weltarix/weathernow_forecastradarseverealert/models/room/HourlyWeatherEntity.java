/*
 * Room table with one row per forecast hour for a location; set() copies the day-level summary and
 * icon from an HourlyObject onto the row and embeds the hour chosen by position.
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
import com.weltarix.weathernow_forecastradarseverealert.models.gson.HourlyObject;

/**
 * locationId is indexed but not unique, so one location holds many hour rows, all deleted with
 * their LocationEntity.
 */
@Entity(indices = {@Index(value = "locationId")},
        foreignKeys = @ForeignKey(
                entity = LocationEntity.class,
                parentColumns = "locationId",
                childColumns = "locationId",
                onDelete = ForeignKey.CASCADE))
public class HourlyWeatherEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo
    public long lastUpdateTime;
    @ColumnInfo
    public int locationId, timezoneOffset;
    // Renamed columns keep the list-level summary and icon apart from the embedded hour's own
    // summary and icon columns, which would otherwise clash.
    @ColumnInfo(name = "day_summary")
    public String summary;
    @ColumnInfo(name = "day_icon")
    public String icon;
    @ColumnInfo
    public String timezone;
    @Embedded
    public CurrentlyObject hourlyDetails;

    @Ignore
    public void set(HourlyObject hourlyDetails, int pos) {
        this.summary = hourlyDetails.summary;
        this.icon = hourlyDetails.icon;
        this.lastUpdateTime = System.currentTimeMillis();
        // pos must be a valid index into data, so with 48 hours it runs from 0 to 47; any other
        // value makes get throw IndexOutOfBoundsException.
        this.hourlyDetails = hourlyDetails.data.get(pos);
    }
}
