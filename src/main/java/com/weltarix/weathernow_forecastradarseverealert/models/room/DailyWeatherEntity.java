/*
 * Room table with one row per forecast day for a location; set() copies the week summary and icon
 * from a DailyObject onto the row and embeds the day chosen by position.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.room;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import com.weltarix.weathernow_forecastradarseverealert.models.gson.DailyObject;

/**
 * Unlike the current-weather table, locationId is not unique, so one location holds many day rows;
 * time is indexed for lookups by day, and rows are deleted with their location.
 */
@Entity(indices = {@Index(value = "locationId"), @Index(value = "time")},
        foreignKeys = @ForeignKey(
                entity = LocationEntity.class,
                parentColumns = "locationId",
                childColumns = "locationId",
                onDelete = ForeignKey.CASCADE))
public class DailyWeatherEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo
    public long lastUpdateTime;
    @ColumnInfo
    public int locationId, timezoneOffset;
    // Renamed columns keep the week-level summary and icon apart from the embedded day's own
    // summary and icon columns, which would otherwise clash.
    @ColumnInfo(name = "week_summary")
    public String summary;
    @ColumnInfo(name = "week_icon")
    public String icon;
    @ColumnInfo
    public String timezone;
    @Embedded
    public DailyObject.DailyDetailObject dailyDetail;

    @Ignore
    public void set(DailyObject dailyDetails, int pos) {
        this.summary = dailyDetails.summary;
        this.icon = dailyDetails.icon;
        this.lastUpdateTime = System.currentTimeMillis();
        // pos must be a valid index into data, so with eight days it runs from 0 to 7; any other
        // value makes get throw IndexOutOfBoundsException.
        this.dailyDetail = dailyDetails.data.get(pos);
    }
}
