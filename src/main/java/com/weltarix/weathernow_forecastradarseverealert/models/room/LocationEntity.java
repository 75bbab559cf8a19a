package com.weltarix.weathernow_forecastradarseverealert.models.room;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Deleting a row cascades to its weather, image and reminder rows.
 */
@Entity
public class LocationEntity {
    @PrimaryKey(autoGenerate = true)
    public int locationId;
    @ColumnInfo
    public int isCurrent, isReminderEntity;
    @ColumnInfo
    public double latitude, longitude;
    @ColumnInfo
    public long lastUpdateTime;
    @ColumnInfo
    public String locationName;
}
