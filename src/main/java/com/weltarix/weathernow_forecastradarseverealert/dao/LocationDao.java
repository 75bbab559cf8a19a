/*
 * Declares Room queries over saved locations, including joins that attach each location's current
 * weather to a LocationWithTemp projection; the list query also attaches an image URL. Depending
 * on the call, reads return a Single, Flowable, Maybe or plain entity. Writes insert, update, or
 * delete by location id.
 */
package com.weltarix.weathernow_forecastradarseverealert.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface LocationDao {

    @Query("SELECT * FROM LocationEntity")
    Single<List<LocationEntity>> getAllLocations();

    @Query("SELECT * FROM LocationEntity WHERE locationId = :locationId")
    Flowable<LocationEntity> getLocationForId(final int locationId);

    /**
     * Implicit join: a row exists only when the location has a CurrentWeatherEntity row with the
     * same locationId. temperature is aliased to currentTemperature to fill the projection field.
     */
    @Query("SELECT LocationEntity.locationId, LocationEntity.locationName, LocationEntity.isCurrent, CurrentWeatherEntity.temperature AS currentTemperature,CurrentWeatherEntity.summary, CurrentWeatherEntity.icon FROM LocationEntity, CurrentWeatherEntity WHERE LocationEntity.locationId = CurrentWeatherEntity.locationId AND CurrentWeatherEntity.locationId = :locationId")
    Flowable<LocationWithTemp> getLocationWithCurrentTemp(final int locationId);


    /**
     * The inner joins drop any location lacking a current-weather row or an image row, and
     * reminder locations are excluded. Ordering by isCurrent DESC puts rows with isCurrent 1
     * before those with 0. A location with two image rows appears twice.
     */
    @Query("SELECT LocationEntity.locationId, LocationEntity.locationName, LocationEntity.isCurrent, CurrentWeatherEntity.temperature AS currentTemperature,CurrentWeatherEntity.summary, CurrentWeatherEntity.icon," +
            " WeatherImageEntity.imageUrl " +
            " FROM LocationEntity" +
            " INNER JOIN  Currentweatherentity" +
            " ON LocationEntity.locationId = Currentweatherentity.locationId" +
            " INNER JOIN WeatherImageEntity" +
             " ON LocationEntity.locationId = WeatherImageEntity.locationId" +
            " WHERE LocationEntity.isReminderEntity == 0" +
            " ORDER BY LocationEntity.isCurrent DESC")
    Flowable<List<LocationWithTemp>> getLocationsWithCurrentTemp();

    /**
     * LIMIT 1 keeps a single row even if several locations are flagged current, and the Maybe
     * completes empty when none is.
     */
    @Query("SELECT * FROM LocationEntity WHERE isCurrent = 1 LIMIT 1")
    Maybe<LocationEntity> getCurrentLocation();

    @Query("SELECT * FROM LocationEntity WHERE isCurrent = 1")
    LocationEntity getCurrentLocationNonBlocking();

    @Insert
    long insertLocation(LocationEntity location);

    @Update
    void updateLocation(LocationEntity location);

    /**
     * Changes coordinates and name on every row with isCurrent = 1, leaving its id and other
     * columns as they were.
     */
    @Query("UPDATE LocationEntity SET latitude = :latitude, longitude = :longitude, locationName = :name WHERE isCurrent = 1")
    long updateCurrentLocation(double latitude, double longitude, String name);

    @Query("DELETE FROM LocationEntity WHERE LocationEntity.locationId = :locationId")
    void deleteLocation(int locationId);

    /**
     * Filled by matching column names. getLocationWithCurrentTemp selects no imageUrl, so in that
     * query the field stays at its default.
     */
    class LocationWithTemp {
        public int locationId;
        public String locationName;
        public String currentTemperature;
        public int isCurrent;
        public String summary;
        public String icon;
        public String imageUrl;
    }
}
