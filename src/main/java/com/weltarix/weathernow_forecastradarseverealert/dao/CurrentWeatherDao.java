/*
 * Room access object for stored current-weather rows keyed by location id, offering inserts,
 * updates, deletes and both one-off and streaming lookups.
 */
package com.weltarix.weathernow_forecastradarseverealert.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.weltarix.weathernow_forecastradarseverealert.models.room.CurrentWeatherEntity;

import io.reactivex.Flowable;

@Dao
public interface CurrentWeatherDao {

    /**
     * A row with a conflicting key is replaced, and the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertCurrentWeather(CurrentWeatherEntity currentWeather);

    /**
     * Returns the number of rows updated.
     */
    @Update
    int updateCurrentWeather(CurrentWeatherEntity currentWeather);

    @Delete
    void delete(CurrentWeatherEntity currentWeather);

    @Query("DELETE FROM CurrentWeatherEntity WHERE CurrentWeatherEntity.locationId = :locationId")
    void deleteForLocation(int locationId);

    /**
     * A blocking one-off read that returns null when no row matches.
     */
    @Query("SELECT * FROM CurrentWeatherEntity WHERE locationId = :locationId")
    CurrentWeatherEntity getCurrentWeatherEntity(int locationId);

    /**
     * Emits again whenever the table changes.
     */
    @Query("SELECT * FROM CurrentWeatherEntity WHERE locationId = :locationId")
    Flowable<CurrentWeatherEntity> getCurrentWeather(int locationId);
}
