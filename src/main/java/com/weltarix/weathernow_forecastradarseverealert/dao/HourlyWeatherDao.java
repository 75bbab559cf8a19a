/*
 * Declares the Room data access for hourly forecast rows keyed by location. It offers a reactive
 * read capped at 24 rows, single and batch inserts, and deletes either by entity or for a whole
 * location.
 */
package com.weltarix.weathernow_forecastradarseverealert.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.weltarix.weathernow_forecastradarseverealert.models.room.HourlyWeatherEntity;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface HourlyWeatherDao {

    /**
     * Emits a new list each time the HourlyWeatherEntity table changes. Each list holds at most 24
     * rows for the given location.
     */
    @Query("SELECT * FROM HourlyWeatherEntity WHERE locationId = :locationId LIMIT 24")
    Flowable<List<HourlyWeatherEntity>> getHourlyWeather(final int locationId);

    @Insert
    void insertHourlyWeather(HourlyWeatherEntity weather);

    @Insert
    long[] insertHourlyWeather(HourlyWeatherEntity... weather);

    @Delete
    void deleteHourlyWeather(HourlyWeatherEntity weather);

    @Query("DELETE FROM HourlyWeatherEntity WHERE locationId = :locationId")
    void deleteForLocationId(int locationId);
}
