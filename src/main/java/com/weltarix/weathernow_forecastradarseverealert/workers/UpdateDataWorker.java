/*
 * Background job that refreshes weather for the current location. After injection it loads the
 * stored current location and its current-weather row, fetches fresh data from the API for the
 * location's coordinates and saves it. On success it posts the forecast, alert and severe-alert
 * notifications. A missing location, a missing weather row or a failed save returns RETRY, so the
 * work manager runs the job again later.
 */
package com.weltarix.weathernow_forecastradarseverealert.workers;

import android.support.annotation.NonNull;

import androidx.work.Worker;

import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.models.room.CurrentWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.notification.AlertNotification;
import com.weltarix.weathernow_forecastradarseverealert.notification.ForecastNotification;
import com.weltarix.weathernow_forecastradarseverealert.notification.SevereAlertNotification;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.repository.network.ApiService;

import javax.inject.Inject;

public class UpdateDataWorker extends Worker {

    @Inject
    Repository repository;

    @Inject
    ApiService apiService;

    @Inject
    ForecastNotification forecastNotification;

    @Inject
    AlertNotification alertNotification;

    @Inject
    SevereAlertNotification severeAlertNotification;

    @NonNull
    @Override
    public Result doWork() {
        ((ReferenceApp) getApplicationContext()).getDaggerAppComponent().doInjection(this);
        // Both lookups must return a row; the weather row supplies the city id passed to
        // saveWeatherData.
        LocationEntity locationEntity = repository.getCurrentLocationNonBlocking();
        if (locationEntity == null) {
            return Result.RETRY;
        }
        CurrentWeatherEntity currentWeatherEntity = repository.getCurrentWeatherEntity(locationEntity.locationId);
        if (currentWeatherEntity == null) {
            return Result.RETRY;
        }

        int cityId = currentWeatherEntity.id;
        // blockingFirst waits on the worker thread for the first emitted value, which keeps doWork
        // synchronous so its result is known before it returns.
        WeatherDataObject dataObject = apiService.getWeatherData(locationEntity.latitude, locationEntity.longitude)
                .blockingFirst();
        // Notifications are posted only when saveWeatherData returns true; a false result skips
        // them and returns RETRY.
        if (repository.saveWeatherData(dataObject, cityId, locationEntity.locationId)) {
            forecastNotification.createNotification();
            alertNotification.createAlert();
            severeAlertNotification.createAlert(dataObject.alerts);
            // Matches the fallback name set in LocationUpdatesBroadcastReceiver. Only then is the
            // location saved again, with a null name so saveLocation looks it up, and flags 1 and 0.
            if (locationEntity.locationName.equalsIgnoreCase("Unknown Location")) {
                repository.saveLocation(getApplicationContext(), locationEntity.latitude,
                        locationEntity.longitude, null, 1, 0);
            }
            return Result.SUCCESS;
        }

        return Result.RETRY;
    }
}
