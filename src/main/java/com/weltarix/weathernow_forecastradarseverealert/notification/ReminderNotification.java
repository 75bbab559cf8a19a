package com.weltarix.weathernow_forecastradarseverealert.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.models.room.DailyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.ReminderEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.deatiledforecast.DetailedForecastActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.IconManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;

/**
 * Posts a one-shot weather notification for a reminder. Tapping it opens DetailedForecastActivity
 * with the latest WeatherDataObject.
 */
public class ReminderNotification {

    private static final String CHANNEL_ID = "reminder_notification";
    private static final int NOTIFICATION_ID = 1010;

    private Context context;
    private Repository repository;
    private IconManager iconManager;
    private ConverterAndFormatter formatter;
    private WeatherDataObject mWeatherDataObject;
    private CompositeDisposable disposable;

    public void setFormatter(ConverterAndFormatter formatter) { this.formatter = formatter; }
    public void setRepository(Repository repository) { this.repository = repository; }

    /**
     * The channel is registered on every construction. Registering an existing channel ID again
     * does not change its importance.
     */
    public ReminderNotification(Context context) {
        this.context = context;

        iconManager = new IconManager(context);

        createNotificationChannel();
    }

    /**
     * This method builds and shows the reminder notification from the given views.
     * @param collapsedView - UI for collapsed state
     * @param expandedView - UI for expanded state
     */
    private void createNotification(String icon, RemoteViews collapsedView, RemoteViews expandedView) {
        Intent intent = new Intent(context, DetailedForecastActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Bundle bundle = new Bundle();
        // mWeatherDataObject is set by a separate subscription, so it is null here if that stream
        // has not emitted before the reminder entity arrives. The bundle is nested under
        // "weather_object" and holds the object under the same key.
        bundle.putSerializable("weather_object", mWeatherDataObject);
        intent.putExtra("weather_object", bundle);

        // Pass in a random numeric ID for this notification
        Random random = new Random();
        // The random ID is in [0, 10000000), so reminders stack instead of replacing each other.
        // removeNotification only cancels NOTIFICATION_ID.
        int id = random.nextInt(10000000);

        // The notification's ID is also the request code, so every reminder keeps its own
        // PendingIntent and tapping it opens its own weather object.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Now we can finally create the actual Notification object
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconManager.getIcon(icon))
                .setCustomContentView(collapsedView)
                .setCustomBigContentView(expandedView)
                .setOngoing(false)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .build();

        // Pass in the Context
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        managerCompat.notify(id, notification);

        // Disposing ends both subscriptions, so only the first reminder entity that reaches this
        // point produces a notification. After that, weather updates no longer reach
        // mWeatherDataObject.
        disposable.dispose();
    }

    /**
     * Create notification channel for Android O and above
     */
    private void createNotificationChannel() {
        // For Android O and above, we must specify notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String name = context.getString(R.string.reminder_not_channel_name);
            String description = context.getString(R.string.reminder_not_channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * This runs on an io thread for each emitted entity, so its blocking reads keep off the main
     * thread. On an early return nothing is disposed, so a later emission can still post.
     */
    private void populateLayouts(RemoteViews collapsedView, RemoteViews expandedView, ReminderEntity reminderEntity) {
        if (reminderEntity == null) return;

        // Waits for the first emission of the reminder's location.
        LocationEntity locationEntity = repository.getLocationForId(reminderEntity.locationId).blockingFirst();

        CurrentlyObject currentWeather = repository.getCurrentWeather(reminderEntity.locationId, false)
                .subscribeOn(Schedulers.io()).blockingFirst().currentWeather;
        List<DailyWeatherEntity> dailyWeatherEntities = repository.getSingleDailyWeather(reminderEntity.locationId)
                .subscribeOn(Schedulers.io()).blockingGet();

        if (dailyWeatherEntities.size() <= 0) return;

        DailyWeatherEntity today = dailyWeatherEntities.get(0);

        String todaysSummary;
        if (currentWeather.precipType == null || currentWeather.precipType.isEmpty()) {
            todaysSummary = currentWeather.summary;
        } else
            todaysSummary = String.format("%s with %s chance of %s.", currentWeather.summary,
                    formatter.percent(currentWeather.precipProbability), currentWeather.precipType);

        collapsedView.setTextViewText(R.id.city_name_tv, locationEntity.locationName);
        collapsedView.setImageViewBitmap(R.id.weather_condition_iv, iconManager.getIconBitmap(currentWeather.icon));
        collapsedView.setTextViewText(R.id.today_prediction, currentWeather.summary);
        collapsedView.setTextViewText(R.id.temp_tv, formatter.temperature(currentWeather.temperature));

        expandedView.setTextViewText(R.id.city_name_tv, locationEntity.locationName);
        expandedView.setTextViewText(R.id.today_prediction, todaysSummary);
        expandedView.setTextViewText(R.id.forecast_summary_tv, today.dailyDetail.summary);
        expandedView.setImageViewBitmap(R.id.weather_condition_iv, iconManager.getIconBitmap(currentWeather.icon));
        expandedView.setTextViewText(R.id.temp_tv, formatter.temperature(currentWeather.temperature));
        expandedView.setTextViewText(R.id.wind_humidity, String.format("%s (%s) %s Humidity",
                formatter.speed(currentWeather.windSpeed), formatter.windDirection(currentWeather.windBearing),
                formatter.percent(currentWeather.humidity)));

        createNotification(currentWeather.icon, collapsedView, expandedView);
    }

    /**
     * This is point of entry to the notification
     */
    public void createNotification(ReminderEntity reminderEntity) {
        // Each call replaces the field with a new CompositeDisposable. Subscriptions from an
        // earlier call are then no longer reachable through it.
        disposable = new CompositeDisposable();

        final RemoteViews collapsedView = new RemoteViews(context.getPackageName(),
                R.layout.notification_collapsed);
        final RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                R.layout.notification_expanded);

        // Fetch the current weather data
        repository.updateReminderWeather(reminderEntity);
        // updateReminderWeather starts the fetch, and its result arrives through
        // getReminderEntityResponse on an io thread.
        disposable.add(repository.getReminderEntityResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ReminderEntity>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ReminderEntity entity) throws Exception {
                        populateLayouts(collapsedView, expandedView, entity);
                    }
                }));

        // Observe changes here just so we have weatherDataObject in case the user clicks on this.
        // It is kept on the emitting thread, before the reminder entity that follows it is handed on.
        disposable.add(repository.weatherDataObjectObservable().subscribeOn(Schedulers.io())
                .subscribe(new Consumer<WeatherDataObject>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull WeatherDataObject weatherDataObject) throws Exception {
                        // The value is only cached here, for the tap intent built in
                        // createNotification.
                        mWeatherDataObject = weatherDataObject;
                    }
                }));

    }

    /**
     * Use this method to remove the notification
     */
    public void removeNotification() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }
}
