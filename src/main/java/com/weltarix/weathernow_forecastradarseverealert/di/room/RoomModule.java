/*
 * Declares how the Room-backed WeatherDatabase and its DAOs are built for dependency injection.
 * providesDatabase opens a database file named weather_database with four registered migrations.
 * Each DAO method takes that database as a parameter and returns the matching accessor from it.
 * Every method is marked @Singleton, so the component holding this module keeps one database and
 * one instance of each DAO, and all the DAOs share that single database.
 */
package com.weltarix.weathernow_forecastradarseverealert.di.room;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.weltarix.weathernow_forecastradarseverealert.dao.CurrentWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.DailyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.HourlyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.ReminderDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.WeatherImageDao;
import com.weltarix.weathernow_forecastradarseverealert.repository.room.WeatherDatabase;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RoomModule {

    @Provides
    @Singleton
    WeatherDatabase providesDatabase(Context context) {
        // The migrations registered here are the only upgrade routes Room can use. No destructive
        // fallback is set, so opening a database whose stored version has no registered path fails
        // instead of wiping its data.
        return Room.databaseBuilder(context, WeatherDatabase.class, "weather_database")
                .addMigrations(WeatherDatabase.MIGRATION_1_2)
                .addMigrations(WeatherDatabase.MIGRATION_2_3)
                .addMigrations(WeatherDatabase.MIGRATION_1_3)
                .addMigrations(WeatherDatabase.MIGRATION_3_4)
                .build();
    }

    @Provides
    @Singleton
    LocationDao providesLocationDao(WeatherDatabase weatherDatabase) {
        return weatherDatabase.getLocationDao();
    }

    @Provides
    @Singleton
    CurrentWeatherDao providesCurrentWeatherDao(WeatherDatabase weatherDatabase) {
        return weatherDatabase.getCurrentWeatherDao();
    }

    @Provides
    @Singleton
    WeatherImageDao providesWeatherImageDao(WeatherDatabase weatherDatabase) {
        return weatherDatabase.getWeatherImageDao();
    }

    @Provides
    @Singleton
    ReminderDao providesReminderDao(WeatherDatabase weatherDatabase) {
        return weatherDatabase.getReminderDao();
    }

    @Provides
    @Singleton
    HourlyWeatherDao providesHourlyWeatherDao(WeatherDatabase weatherDatabase) {
        return weatherDatabase.getHourlyWeatherDao();
    }

    @Provides
    @Singleton
    DailyWeatherDao providesDailyWeatherDao(WeatherDatabase weatherDatabase) {
        return weatherDatabase.getDailyWeatherDao();
    }
}
