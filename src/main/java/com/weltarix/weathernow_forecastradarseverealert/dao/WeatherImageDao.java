/*
 * Declares the Room queries for weather images keyed by location id: a Flowable lookup, a delete
 * and an insert.
 */
package com.weltarix.weathernow_forecastradarseverealert.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.weltarix.weathernow_forecastradarseverealert.models.room.WeatherImageEntity;

import io.reactivex.Flowable;

@Dao
public interface WeatherImageDao {

    @Query("SELECT * FROM WeatherImageEntity WHERE locationId = :locationId")
    Flowable<WeatherImageEntity> getWeatherImage(int locationId);

    @Query("DELETE FROM WeatherImageEntity WHERE locationId = :locationId")
    void deleteForLocationId(int locationId);

    /**
     * REPLACE removes a row that conflicts on a unique key before inserting, so saving an image
     * again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWeatherImage(WeatherImageEntity weatherImageEntity);
}
