/*
 * Declares the queries for DailyWeatherEntity rows: inserts, a delete by entity, and reads and a
 * delete filtered by locationId; Room supplies the implementation from these annotations.
 */
package com.weltarix.weathernow_forecastradarseverealert.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.weltarix.weathernow_forecastradarseverealert.models.room.DailyWeatherEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface DailyWeatherDao {

    /**
     * Returns one new row id for each entity passed, in argument order.
     */
    @Insert
    long[] insertDailyWeather(DailyWeatherEntity... dailies);

    @Insert
    void insertDailyWeather(DailyWeatherEntity dailies);

    @Delete
    void delete(DailyWeatherEntity dailies);

    @Query("SELECT * FROM DailyWeatherEntity WHERE locationId = :locationId")
    Flowable<List<DailyWeatherEntity>> getDailyWeather(int locationId);

    /**
     * Returns at most two rows, in no set order since there is no ORDER BY; Single emits once and
     * does not watch the table.
     */
    @Query("SELECT * FROM DailyWeatherEntity WHERE locationId = :locationId LIMIT 2")
    Single<List<DailyWeatherEntity>> getSingleDailyWeather(int locationId);

    @Query("DELETE FROM DailyWeatherEntity WHERE locationId = :locationId")
    void deleteForLocationId(int locationId);

}
