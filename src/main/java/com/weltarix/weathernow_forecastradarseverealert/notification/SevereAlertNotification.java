/*
 * Posts one notification per severe weather alert through Utils.createNotification, carrying the
 * alert's title, description and optional uri. setContext and setSharedPreferences must be called
 * before createAlert. The channel id it passes is "forecast_notification", the same id
 * ForecastNotification registers with low importance.
 */
package com.weltarix.weathernow_forecastradarseverealert.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.weltarix.weathernow_forecastradarseverealert.models.gson.AlertObject;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import java.util.List;

public class SevereAlertNotification {
    private Context context;
    private SharedPreferences sharedPreferences;

    private static final String CHANNEL_ID = "forecast_notification";

    public void setContext(Context context) { this.context = context; }
    public void setSharedPreferences(SharedPreferences sharedPreferences) { this.sharedPreferences = sharedPreferences; }

    /**
     * Shows a notification for a single severe weather alert.
     * @param description - description of the weather
     */
    private void sendNotification(String title, String description, @Nullable String uri) {
        Utils.createNotification(title, description, uri, CHANNEL_ID, context);
    }

    /**
     * Entry point to the class for the alert notification.
     */
    public void createAlert(List<AlertObject> alerts) {
        // The preference defaults to true. A null list, an empty list or a disabled preference
        // sends nothing, and three alerts produce three separate notifications.
        if (sharedPreferences.getBoolean("prefs_severe_weather", true) && alerts != null) {
            for (int i = 0; i < alerts.size(); i++) {
                sendNotification(alerts.get(i).title, alerts.get(i).description,
                        alerts.get(i).uri);
            }
        }
    }
}
