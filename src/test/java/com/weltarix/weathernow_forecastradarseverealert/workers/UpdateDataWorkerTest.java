/*
 * Exercises the background refresh against the test server and the app's Dagger singletons,
 * reached through an UpdateDataWorker injected in setUp. Helpers store a current location and its
 * weather through the Repository. Other helpers run repository calls, createAlert and doWork on a
 * separate thread with background, and find posted notifications by channel and title through
 * Robolectric's shadow NotificationManager. The tests cover the refresh started from the splash
 * screen, the ongoing notification posted at boot, retries without data, switched-off
 * notifications, and which hour and type the precipitation alert names.
 */
package com.weltarix.weathernow_forecastradarseverealert.workers;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.text.format.Time;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.Worker;

import com.weltarix.weathernow_forecastradarseverealert.AppTestSupport;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.AlertObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.models.room.HourlyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.ui.splash.SplashScreenActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.IconManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import io.reactivex.schedulers.Schedulers;

import static com.weltarix.weathernow_forecastradarseverealert.AppTestSupport.await;
import static com.weltarix.weathernow_forecastradarseverealert.AppTestSupport.forecast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background refresh and the notifications it posts: UpdateDataWorker as the WorkManager runs
 * it, ForecastNotification (also at boot), AlertNotification and SevereAlertNotification.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDataWorkerTest {
    /**
     * Two fixed places; some tests store one place's forecast under the other, so that refreshed
     * rows can be told from old ones.
     */
    private static final double SINGAPORE_LAT = 1.35, SINGAPORE_LNG = 103.82;
    private static final double CAIRO_LAT = 30.04, CAIRO_LNG = 31.24;

    private Application app;
    private SharedPreferences preferences;
    private ConverterAndFormatter formatter;
    /**
     * Holds the injected repository, apiService and alertNotification; doWork runs a separate
     * instance.
     */
    private UpdateDataWorker injected;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        formatter = new ConverterAndFormatter(preferences, app);
        // The app's own singletons, as the worker gets them.
        injected = new UpdateDataWorker();
        ((ReferenceApp) app).getDaggerAppComponent().doInjection(injected);
    }

    @Test
    public void startRefreshesForecastOfCurrentLocationAndNotifies() throws Exception {
        // Stale weather (Cairo's, dry) stored for the current location, Singapore.
        final int locationId = storeCurrentLocation(SINGAPORE_LAT, SINGAPORE_LNG, forecast(CAIRO_LAT, CAIRO_LNG));
        AppTestSupport.deviceLocation(SINGAPORE_LAT, SINGAPORE_LNG);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Launching the splash screen is what starts the refresh here; this test never calls
        // doWork.
        Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
        // What the app itself fetches (the alerts' links name its request).
        final WeatherDataObject expected = injected.apiService.getWeatherData(SINGAPORE_LAT, SINGAPORE_LNG)
                .subscribeOn(Schedulers.io()).blockingFirst();
        await("the ongoing, rain and severe notifications", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One ongoing notification, one rain alert and one per severe alert in the fetched
                // data, so with 2 alerts the wait ends at 4.
                return notifications().size() == 2 + expected.alerts.size();
            }
        });

        List<HourlyWeatherEntity> hours = background(new Callable<List<HourlyWeatherEntity>>() {
            @Override
            public List<HourlyWeatherEntity> call() {
                // Runs on a separate thread through background, blocking for the first emission.
                return injected.repository.getHourlyWeather(locationId).blockingFirst();
            }
        });
        CurrentlyObject firstWetHour = null;
        // Each stored hour must carry the fetched probability, which proves the Cairo rows were
        // replaced. The first hour strictly above 0.5 is the one the rain alert must name.
        for (int i = 0; i < hours.size(); i++) {
            assertEquals(expected.hourly.data.get(i).precipProbability, hours.get(i).hourlyDetails.precipProbability, 0);
            if (firstWetHour == null && hours.get(i).hourlyDetails.precipProbability > 0.5) {
                firstWetHour = hours.get(i).hourlyDetails;
            }
        }
        // Read after the refresh, so it holds Singapore's fetched conditions.
        CurrentlyObject now = injected.repository.getCurrentWeather(locationId, false)
                .subscribeOn(Schedulers.io()).blockingFirst().currentWeather;

        // The ongoing notification is the untitled one on forecast_notification, because its
        // content is a custom view.
        Notification ongoing = notification("forecast_notification", null);
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Inflates the collapsed RemoteViews into a real view so its texts can be read.
        View collapsed = ongoing.contentView.apply(app, new FrameLayout(app));
        assertEquals("Singapore", text(collapsed, R.id.city_name_tv));
        assertEquals(now.summary, text(collapsed, R.id.today_prediction));
        assertEquals(formatter.temperature(now.temperature), text(collapsed, R.id.temp_tv));

        Notification rain = notification("alert_notification", "Weather Alert");
        // Percent and hour are formatted as the app formats them, the hour in the device's zone
        // from Time.getCurrentTimezone; a probability of 0.51 reads 51%.
        assertEquals(String.format("There is a %s chance of rain in Singapore around %s",
                formatter.percent(firstWetHour.precipProbability), formatter.time(firstWetHour.time, Time.getCurrentTimezone())),
                rain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Severe alerts share the forecast_notification channel and are told apart by their
        // titles; tapping one must open the alert's uri with ACTION_VIEW.
        for (AlertObject alert : expected.alerts) {
            Notification severe = notification("forecast_notification", alert.title);
            assertEquals(alert.description, severe.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            Intent tap = shadowOf(severe.contentIntent).getSavedIntent();
            assertEquals(Intent.ACTION_VIEW, tap.getAction());
            assertEquals(alert.uri, tap.getDataString());
        }
    }

    @Test
    public void bootPostsForecastNotificationThatOpensApp() throws Exception {
        // The current conditions of Singapore's first wet hour, so that the precipitation line shows.
        WeatherDataObject weather = forecast(SINGAPORE_LAT, SINGAPORE_LNG);
        // If no hour goes above 0.5, the current conditions stay as fetched.
        for (CurrentlyObject hour : weather.hourly.data) {
            if (hour.precipProbability > 0.5) {
                weather.currently = hour;
                break;
            }
        }
        storeCurrentLocation(SINGAPORE_LAT, SINGAPORE_LNG, weather);
        CurrentlyObject now = weather.currently;

        // The boot broadcast alone must post the ongoing notification; the wait ends at exactly
        // one posted notification.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        await("the ongoing notification", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notifications().size() == 1;
            }
        });

        Notification ongoing = notification("forecast_notification", null);
        // bigContentView is the expanded layout; the summary, wind and humidity lines are read
        // from it.
        View expanded = ongoing.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("Singapore", text(expanded, R.id.city_name_tv));
        assertEquals(formatter.temperature(now.temperature), text(expanded, R.id.temp_tv));
        assertEquals(String.format("%s with %s chance of rain.", now.summary, formatter.percent(now.precipProbability)),
                text(expanded, R.id.today_prediction));
        assertEquals(weather.daily.data.get(0).summary, text(expanded, R.id.forecast_summary_tv));
        // Wind speed, the bearing turned into a direction, and humidity share one line, each
        // formatted by the same formatter.
        assertEquals(String.format("%s (%s) %s Humidity", formatter.speed(now.windSpeed),
                formatter.windDirection(now.windBearing), formatter.percent(now.humidity)), text(expanded, R.id.wind_humidity));
        BitmapDrawable icon = (BitmapDrawable) ((ImageView) expanded.findViewById(R.id.weather_condition_iv)).getDrawable();
        // sameAs compares the bitmaps' size and pixels, so the shown icon must match what
        // IconManager draws for the icon code.
        assertTrue(new IconManager(app).getIconBitmap(now.icon).sameAs(icon.getBitmap()));
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void retriesWithoutCurrentLocationOrStoredWeather() throws Exception {
        // Nothing is stored yet, not even a current location, so the worker must answer RETRY.
        assertEquals(Worker.Result.RETRY, doWork());

        // Now a location exists but no weather rows do: the answer is RETRY again, and nothing is
        // posted.
        injected.repository.saveLocation(app, SINGAPORE_LAT, SINGAPORE_LNG, null, 1, 0);
        currentLocation();
        assertEquals(Worker.Result.RETRY, doWork());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void refreshNamesUnknownLocationAndPostsNoSwitchedOffNotification() throws Exception {
        // The ongoing and severe switches are false and prefs_key_rain is true; with Cairo's
        // weather no notification is expected at all.
        preferences.edit().putBoolean("prefs_key_notification", false).putBoolean("prefs_key_rain", true)
                .putBoolean("prefs_severe_weather", false).commit();
        // Stored offline under LocationUpdatesBroadcastReceiver's fallback name.
        injected.repository.saveLocation(app, SINGAPORE_LAT, SINGAPORE_LNG, "Unknown Location", 1, 0);
        saveWeather(forecast(CAIRO_LAT, CAIRO_LNG), currentLocation().locationId);

        // SUCCESS once a current location and weather exist, even with no notification posted.
        assertEquals(Worker.Result.SUCCESS, doWork());
        assertTrue(notifications().isEmpty());
        await("the place's name", () -> "Singapore".equals(currentLocation().locationName));
    }

    @Test
    public void alertNamesFirstHourOverHalfUnlessItsTypeIsSwitchedOff() throws Exception {
        WeatherDataObject weather = forecast(SINGAPORE_LAT, SINGAPORE_LNG);
        int locationId = storeCurrentLocation(SINGAPORE_LAT, SINGAPORE_LNG, weather);
        final String[] types = {"rain", "sleet", "snow"};
        // Each round makes a different type the one under test, and the other two types fill the
        // surrounding hours.
        for (String type : types) {
            // Hours: 50 % of another type, 51 % of this type, 90 % of another type, then dry.
            for (CurrentlyObject hour : weather.hourly.data) {
                hour.precipProbability = 0.2;
                hour.precipType = null;
            }
            // Hour 0 sits exactly at 0.5 and does not count; the other type is snow in the rain
            // round and rain otherwise.
            setHour(weather, 0, 0.5, "rain".equals(type) ? "snow" : "rain");
            setHour(weather, 1, 0.51, type);
            setHour(weather, 2, 0.9, "rain".equals(type) ? "snow" : "rain");
            saveWeather(weather, locationId);
            // This type's key is set to false and the other two to true. An alert is expected in
            // this state and none once this type's key is also true. For snow: hour 0 rain 0.5,
            // hour 1 snow 0.51 and hour 2 rain 0.9 give "There is a 51% chance of snow in
            // Singapore around" plus hour 1's time.
            SharedPreferences.Editor switches = preferences.edit();
            for (String other : types) {
                switches.putBoolean("prefs_key_" + other, !other.equals(type));
            }
            switches.commit();

            createAlert();
            List<Notification> alerts = notifications();
            // The type is the failure message, so a failing round names its type.
            assertEquals(type, 1, alerts.size());
            assertEquals("There is a 51% chance of " + type + " in Singapore around "
                            + formatter.time(weather.hourly.data.get(1).time, Time.getCurrentTimezone()),
                    alerts.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // Removes this round's alert so the next check starts with no notifications.
            notificationManager().cancelAll();

            preferences.edit().putBoolean("prefs_key_" + type, true).commit();
            createAlert();
            assertTrue(type, notifications().isEmpty());
        }

        // After these two lines no hour is above 0.5: hours 0 to 2 sit at 0.5 and the rest at 0.2.
        setHour(weather, 1, 0.5, "rain");
        setHour(weather, 2, 0.5, "rain");
        saveWeather(weather, locationId);
        // With every switch back at its default, three hours at exactly 0.5 must still give no
        // alert.
        preferences.edit().clear().commit();
        createAlert();
        assertTrue(notifications().isEmpty());
    }

    private static void setHour(WeatherDataObject weather, int hour, double probability, String type) {
        weather.hourly.data.get(hour).precipProbability = probability;
        weather.hourly.data.get(hour).precipType = type;
    }

    private void createAlert() throws Exception {
        // Runs on a separate thread and returns once it finishes.
        background(new Callable<Void>() {
            @Override
            public Void call() {
                injected.alertNotification.createAlert();
                return null;
            }
        });
    }

    /** Stores the current location at the place and the given weather for it through the app's Repository. */
    private int storeCurrentLocation(double latitude, double longitude, WeatherDataObject weather) throws Exception {
        // Saved without a name; the id is read back from getCurrentLocation rather than assumed.
        injected.repository.saveLocation(app, latitude, longitude, null, 1, 0);
        int locationId = currentLocation().locationId;
        saveWeather(weather, locationId);
        return locationId;
    }

    private void saveWeather(final WeatherDataObject weather, final int locationId) throws Exception {
        assertTrue(background(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Passes -100 when the location has no current weather row yet, and that row's id
                // otherwise; in the second case the repository is queried twice.
                int currentWeatherId = injected.repository.getCurrentWeatherEntity(locationId) == null ? -100
                        : injected.repository.getCurrentWeatherEntity(locationId).id;
                // The surrounding assertTrue requires saveWeatherData to report true.
                return injected.repository.saveWeatherData(weather, currentWeatherId, locationId);
            }
        }));
    }

    private LocationEntity currentLocation() throws Exception {
        final LocationEntity[] location = new LocationEntity[1];
        await("the current location", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polled until the saved row is found, since saveLocation does not return it.
                location[0] = injected.repository.getCurrentLocation().subscribeOn(Schedulers.io()).blockingGet();
                return location[0] != null;
            }
        });
        return location[0];
    }

    /** Runs a fresh worker off the main thread, as the WorkManager does. */
    private Worker.Result doWork() throws Exception {
        final UpdateDataWorker fresh = new UpdateDataWorker();
        // Worker's applicationContext is private and stays null on a worker built with new, so
        // reflection sets it to the application.
        Field context = Worker.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        context.set(fresh, app);
        return background(new Callable<Worker.Result>() {
            @Override
            public Worker.Result call() {
                return fresh.doWork();
            }
        });
    }

    private static <T> T background(Callable<T> work) throws Exception {
        final FutureTask<T> task = new FutureTask<>(work);
        // Runs the task on a new thread; get rethrows any exception of the work wrapped in
        // ExecutionException, which fails the test.
        new Thread(task).start();
        await("the background work", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return task.isDone();
            }
        });
        return task.get();
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private List<Notification> notifications() {
        // A copy, which later posts or cancelAll leave as it was.
        return new ArrayList<>(shadowOf(notificationManager()).getAllNotifications());
    }

    /** The one notification of the channel with that title (null: the custom-view one). */
    private Notification notification(String channel, String title) {
        Notification found = null;
        for (Notification notification : notifications()) {
            CharSequence itsTitle = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
            // A null title matches only notifications without EXTRA_TITLE; a given title must
            // equal the title's text.
            if (channel.equals(notification.getChannelId())
                    && (title == null ? itsTitle == null : itsTitle != null && title.equals(itsTitle.toString()))) {
                // A second match fails the test, so each channel-and-title pair must be unique
                // among the posted notifications.
                assertEquals(null, found);
                found = notification;
            }
        }
        assertNotNull(channel + " " + title, found);
        return found;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
