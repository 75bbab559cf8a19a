/*
 * Room table holding one background image link per location with its credit text and credit link,
 * removed when the location is deleted.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.room;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * The unique index on locationId allows a single image row per location, so a second insert for
 * the same location violates the index unless the insert replaces on conflict.
 */
@Entity(indices = {@Index(value = "locationId", unique = true)},
        foreignKeys = @ForeignKey(
                entity = LocationEntity.class,
                parentColumns = "locationId",
                childColumns = "locationId",
                onDelete = ForeignKey.CASCADE))
public class WeatherImageEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo
    public int locationId;
    @ColumnInfo
    public String imageUrl, attributionText, attributionUrl;
}
