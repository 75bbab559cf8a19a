/*
 * Scans the current location's hourly forecast for the first hour whose precipitation probability
 * is above one half, and posts one text notification about that hour. Every collaborator comes in
 * through a setter, so setContext, setRepository, setFormatter and setSharedPreferences must all
 * be called before createAlert or createNotificationChannel. createAlert reads the repository with
 * blocking calls, so it holds the calling thread until the location and the hourly list arrive.
 * The channel that createNotificationChannel registers uses the same id that sendNotification
 * passes to Utils.createNotification.
 */
package com.weltarix.weathernow_forecastradarseverealert.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.format.Time;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.models.room.HourlyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import java.util.List;

public class AlertNotification {
    private Context context;
    private Repository repository;
    private SharedPreferences sharedPreferences;
    private ConverterAndFormatter formatter;

    /**
     * Shared by createNotificationChannel and sendNotification, so both uses must keep the same
     * string.
     */
    private static final String CHANNEL_ID = "alert_notification";

    public void setContext(Context context) { this.context = context; }
    public void setFormatter(ConverterAndFormatter formatter) { this.formatter = formatter; }
    public void setRepository(Repository repository) { this.repository = repository; }
    public void setSharedPreferences(SharedPreferences sharedPreferences) { this.sharedPreferences = sharedPreferences; }

    /**
     * Shows a weather alert notification with the given text.
     * @param description - description of the weather
     */
    private void sendNotification(String description) {
        // The null fills the uri slot, which SevereAlertNotification uses for its alerts; these
        // weather alerts never carry one.
        Utils.createNotification("Weather Alert", description, null, CHANNEL_ID, context);
    }

    /**
     * Entry point to the class for the alert notification.
     */
    public void createAlert() {
        // These stay null when no hour qualifies, and that is what suppresses the notification
        // below.
        String hourlyTime = null;
        String hourlyProbability = null;
        String hourlyWeatherType = null;

        LocationEntity locationEntity = repository.getCurrentLocation().blockingGet();

        // blockingFirst takes only the first list emitted and blocks until it arrives.
        List<HourlyWeatherEntity> hourlyWeatherEntities = repository.getHourlyWeather(locationEntity.locationId).blockingFirst();
        for (HourlyWeatherEntity weather : hourlyWeatherEntities) {
            // The test is strictly greater, so an hour at exactly 0.5 is skipped. With
            // probabilities 0.3, 0.7 and 0.9, the loop stops at the 0.7 hour, so only the earliest
            // qualifying hour is reported.
            if (weather.hourlyDetails.precipProbability > 0.5) {
                // The hour is formatted in the device's current timezone.
                hourlyTime = formatter.time(weather.hourlyDetails.time, Time.getCurrentTimezone());
                hourlyProbability = formatter.percent(weather.hourlyDetails.precipProbability);
                hourlyWeatherType = weather.hourlyDetails.precipType;

                break;
            }
        }

        // If the first qualifying hour has no precipType, nothing is sent, even when a later hour
        // has one, because the loop has already stopped.
        if (hourlyTime != null && hourlyWeatherType != null) {
            // When one of these preferences is true, it suppresses the alert for its matching
            // type. All three default to false, so by default rain, sleet and snow all notify;
            // other precipitation types are never filtered.
            if (sharedPreferences.getBoolean("prefs_key_rain", false) && hourlyWeatherType.equals("rain")) return;
            if (sharedPreferences.getBoolean("prefs_key_sleet", false) && hourlyWeatherType.equals("sleet")) return;
            if (sharedPreferences.getBoolean("prefs_key_snow", false) && hourlyWeatherType.equals("snow")) return;

            sendNotification(String.format("There is a %s chance of %s in %s around %s",
                    hourlyProbability, hourlyWeatherType, locationEntity.locationName, hourlyTime));
        }
    }

    /**
     * Create notification channel for Android O and above
     */
    public void createNotificationChannel() {
        // For Android O and above, we must specify notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String name = context.getString(R.string.alert_channel_name);
            String description = context.getString(R.string.alert_channel_description);
            // High importance lets these alerts make sound and show as heads-up notifications on
            // Android O and above.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
