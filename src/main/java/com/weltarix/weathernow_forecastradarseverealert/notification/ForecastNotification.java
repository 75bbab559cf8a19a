/*
 * Shows the ongoing forecast notification for the current location. The public createNotification
 * checks the preference and inflates a collapsed and an expanded RemoteViews; populateLayouts
 * fills both from blocking repository reads; the private createNotification then posts them under
 * one fixed id. Because that id never changes, each call replaces the earlier notification, and
 * removeNotification cancels it. Setters supply every collaborator, and setContext must run before
 * setSharedPreferences, which builds the IconManager from the context. The channel is registered
 * with low importance, so updates show quietly.
 */
package com.weltarix.weathernow_forecastradarseverealert.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.room.DailyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.splash.SplashScreenActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.IconManager;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ForecastNotification {

    private Context context;
    private SharedPreferences sharedPreferences;
    private Repository repository;
    private IconManager iconManager;
    private ConverterAndFormatter formatter;

    private static final String CHANNEL_ID = "forecast_notification";
    /**
     * notify and cancel share this fixed id, so repeated posts overwrite one notification instead
     * of stacking.
     */
    private static final int NOTIFICATION_ID = 1000;

    public void setContext(Context context) {
        this.context = context;
    }
    public void setFormatter(ConverterAndFormatter formatter) {
        this.formatter = formatter;
    }
    public void setRepository(Repository repository) {
        this.repository = repository;
    }
    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;

        // The IconManager is built from whatever context is set at this point, so setContext must
        // be called first or IconManager receives null.
        iconManager = new IconManager(context);
    }

    /**
     * This method builds and shows the ongoing notification from the given views.
     * @param collapsedView - UI for collapsed state
     * @param expandedView - UI for expanded state
     */
    private void createNotification(String icon, RemoteViews collapsedView, RemoteViews expandedView) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // discards any existing task so a tap restarts the app at the splash screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With request code 0 and no flags, every post reuses the same PendingIntent, which works
        // because this intent carries no extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, 0);

        // Now we can finally create the actual Notification object
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconManager.getIcon(icon))
                .setCustomContentView(collapsedView)
                .setCustomBigContentView(expandedView)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .build();

        // Pass in the Context
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        // Pass in a unique numeric ID for this notification
        managerCompat.notify(NOTIFICATION_ID, notification);
    }


    /**
     * Each repository read blocks the calling thread; subscribeOn only moves the upstream work
     * onto an io thread. With no current location or no daily entry, the method returns without
     * posting, so a notification already on screen keeps its old content.
     */
    private void populateLayouts(RemoteViews collapsedView, RemoteViews expandedView) {
        LocationEntity locationEntity = repository.getCurrentLocation()
                .subscribeOn(Schedulers.io()).blockingGet();

        if (locationEntity == null) return;

        CurrentlyObject currentWeather = repository.getCurrentWeather(locationEntity.locationId, false)
                .subscribeOn(Schedulers.io()).blockingFirst().currentWeather;
        List<DailyWeatherEntity> dailyWeatherEntities = repository.getSingleDailyWeather(locationEntity.locationId)
                .subscribeOn(Schedulers.io()).blockingGet();

        // Only the first daily entry is used, as today's forecast.
        if (dailyWeatherEntities.size() <= 0) return;

        DailyWeatherEntity today = dailyWeatherEntities.get(0);

        String todaysSummary;
        // A null or empty precipType gives the bare summary. Otherwise the text reads "<summary>
        // with <percent> chance of <type>." using the current precipitation probability.
        if (currentWeather.precipType == null || currentWeather.precipType.isEmpty()) {
            todaysSummary = currentWeather.summary;
        } else
            todaysSummary = String.format("%s with %s chance of %s.", currentWeather.summary,
                    formatter.percent(currentWeather.precipProbability), currentWeather.precipType);

        // The collapsed view shows only the bare summary. The expanded view also gets the
        // precipitation sentence, the daily summary, and wind and humidity. Both layouts must
        // contain every id set on them.
        collapsedView.setTextViewText(R.id.city_name_tv, locationEntity.locationName);
        collapsedView.setImageViewBitmap(R.id.weather_condition_iv, iconManager.getIconBitmap(currentWeather.icon));
        collapsedView.setTextViewText(R.id.today_prediction, currentWeather.summary);
        collapsedView.setTextViewText(R.id.temp_tv, formatter.temperature(currentWeather.temperature));

        expandedView.setTextViewText(R.id.city_name_tv, locationEntity.locationName);
        expandedView.setTextViewText(R.id.today_prediction, todaysSummary);
        expandedView.setTextViewText(R.id.forecast_summary_tv, today.dailyDetail.summary);
        expandedView.setImageViewBitmap(R.id.weather_condition_iv, iconManager.getIconBitmap(currentWeather.icon));
        expandedView.setTextViewText(R.id.temp_tv, formatter.temperature(currentWeather.temperature));
        // Reads as the wind speed, then the bearing as a direction in parentheses, then the
        // humidity percent followed by "Humidity".
        expandedView.setTextViewText(R.id.wind_humidity, String.format("%s (%s) %s Humidity",
                formatter.speed(currentWeather.windSpeed), formatter.windDirection(currentWeather.windBearing),
                formatter.percent(currentWeather.humidity)));

        // The notification is posted only here, after both views are filled.
        createNotification(currentWeather.icon, collapsedView, expandedView);
    }

    /**
     * This is point of entry to the notification
     */
    public void createNotification() {
        // The preference defaults to true, so the notification shows unless the user has turned it
        // off.
        if (!sharedPreferences.getBoolean("prefs_key_notification", true)) return;

        // The views are new on each call, so no text from an earlier post carries over.
        RemoteViews collapsedView = new RemoteViews(context.getPackageName(),
                R.layout.notification_collapsed);
        RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                R.layout.notification_expanded);

        populateLayouts(collapsedView, expandedView);
    }

    /**
     * Create notification channel for Android O and above
     */
    public void createNotificationChannel() {
        // For Android O and above, we must specify notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String name = context.getString(R.string.forecast_not_channel_name);
            String description = context.getString(R.string.forecast_not_channel_description);
            // Low importance keeps the ongoing notification silent and out of heads-up display.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Use this method to remove the notification
     */
    public void removeNotification() {
        // Cancels by the same fixed id used in notify; if nothing is shown, it has no effect.
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }
}
