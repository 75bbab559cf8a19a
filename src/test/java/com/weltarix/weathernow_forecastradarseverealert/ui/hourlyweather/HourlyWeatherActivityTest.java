/*
 * Checks the hourly screen in two ways. The first reaches it from the main screen and compares it
 * with the test server's forecast. The second writes rows into a Room database named
 * weather_database and opens the screen on their location_id, so the sun times and hours can be
 * chosen freely. show stores a place with two days and 48 hours, starts the screen and waits for
 * rows; pattern and sunTimes then turn the adapter's rows into strings to compare. tearDown resets
 * RxJavaPlugins because one test installs a global error handler.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.AppTestSupport;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.DailyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.HourlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.models.room.DailyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.HourlyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.room.WeatherDatabase;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

import static com.weltarix.weathernow_forecastradarseverealert.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hourly screen that today's row of the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class HourlyWeatherActivityTest {
    /**
     * Seconds in an hour; every time here is in Unix seconds.
     */
    private static final long HOUR = 3600;
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConverterAndFormatter format = new ConverterAndFormatter(PreferenceManager.getDefaultSharedPreferences(app), app);

    @After
    public void tearDown() {
        // Removes the error handler that sunRowsAndNightsFollowTheTimeOfDay installs, so it cannot
        // catch errors in later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void todaysRowShowsTheNextHours() throws Exception {
        MainActivity main = AppTestSupport.startApp(30.04, 31.24).get();
        ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        HourlyWeatherActivity screen = AppTestSupport.next(main, HourlyWeatherActivity.class).get();
        final RecyclerView list = screen.findViewById(R.id.recycler_view);
        await("the hours", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than one child means rows beyond the header have been laid out.
                return list.getChildCount() > 1;
            }
        });

        List<HourlyWeatherData> rows = ((HourlyWeatherAdapter) list.getAdapter()).data;
        WeatherDataObject server = AppTestSupport.forecast(30.04, 31.24);
        assertEquals("Next 24 hours", rows.get(0).title);
        assertEquals(server.hourly.summary, rows.get(0).description);
        // hours steps through server.hourly.data in step with the type-100 rows, so the n-th hour
        // row must be the n-th server hour.
        int hours = 0;
        for (HourlyWeatherData row : rows) {
            if (row.viewType == 100) {
                CurrentlyObject hour = server.hourly.data.get(hours++);
                assertEquals(hour.time, row.unixTime);
                assertEquals(format.temperature(hour.temperature), row.temperature);
            }
        }
        assertEquals(24, hours);

        View first = null;
        // Stops at the first laid-out child whose holder has view type 100.
        for (int i = 0; first == null; i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 100) first = list.getChildAt(i);
        }
        CurrentlyObject hour = server.hourly.data.get(0);
        assertEquals(format.time(hour.time, server.timezone), text(first, R.id.time_tv));
        assertEquals(hour.summary, text(first, R.id.weather_condition_tv));
        assertEquals(format.temperature(hour.temperature), text(first, R.id.temp_tv));
        assertEquals(format.percent(hour.humidity), text(first, R.id.humidity_tv));

        View details = first.findViewById(R.id.expanded_ly);
        // The details start collapsed; one click expands them and a second click collapses them
        // again.
        assertEquals(View.GONE, details.getVisibility());
        first.performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        first.performClick();
        // The collapse shows as GONE only after the main looper runs, and idling it for 2 seconds
        // lets that happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, details.getVisibility());

        // The home action finishes the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    /**
     * R and S are the sunrise and sunset rows, d and n the hours of day and night. Today's sun
     * shows until today's sunset, then tomorrow's; nights run from sunset to the next sunrise.
     * A place without its days shows no hours.
     */
    @Test
    public void sunRowsAndNightsFollowTheTimeOfDay() throws Exception {
        WeatherDatabase database = Room.databaseBuilder(app, WeatherDatabase.class, "weather_database")
                .allowMainThreadQueries().build();
        // The current time rounded down to a whole hour, e.g. 10:37:12 becomes 10:00:00.
        long hour0 = System.currentTimeMillis() / 1000 / HOUR * HOUR;

        // Afternoon: today's sunrise has passed, today's sunset comes after the sixth hour.
        long sunrise = hour0 - 4 * HOUR + 900, sunset = hour0 + 5 * HOUR + 1200;
        // Sunset is 5h20m after hour0, so hours 0–5 are day (6) and then comes S. Hours 6–20 are
        // night (15). The next sunrise, 24h02m after 4h−15m before hour0, falls at hour0+20h17m,
        // so hours 21–23 are day (3).
        List<HourlyWeatherData> rows = show(database, hour0, sunrise, sunset);
        assertEquals("HR" + times("d", 6) + "S" + times("n", 15) + times("d", 3), pattern(rows));
        // Both shown times are today's, formatted in Africa/Lagos time.
        assertEquals(format.time(sunrise, "Africa/Lagos") + " " + format.time(sunset, "Africa/Lagos"), sunTimes(rows));

        // Before dawn: night until today's sunrise, and again after today's sunset.
        rows = show(database, hour0, hour0 + 2 * HOUR + 1800, hour0 + 12 * HOUR + 600);
        // Sunrise at +2h30m and sunset at +12h10m give night for hours 0–2 (3), day for hours 3–12
        // (10), and night for hours 13–23 (11).
        assertEquals("H" + times("n", 3) + "R" + times("d", 10) + "S" + times("n", 11), pattern(rows));

        // Evening: today's sunset has passed, so tomorrow's sunrise and sunset show.
        sunrise = hour0 - 12 * HOUR;
        sunset = hour0 - 2 * HOUR + 600;
        rows = show(database, hour0, sunrise, sunset);
        // Tomorrow's sunrise falls at +12h02m, so hours 0–12 are night (13). Tomorrow's sunset
        // falls at +24h−1h50m−2m = +22h08m, so hours 13–22 are day (10) and hour 23 is night.
        assertEquals("H" + times("n", 13) + "R" + times("d", 10) + "S" + "n", pattern(rows));
        // The next day's times carry the ±120 s shift that show stores them with.
        assertEquals(format.time(sunrise + 86400 + 120, "Africa/Lagos") + " " + format.time(sunset + 86400 - 120, "Africa/Lagos"), sunTimes(rows));

        // A place whose days are not stored yet shows no hours, and nothing reaches RxJava's
        // global error handler (which on a device ends the app).
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        LocationEntity unfetched = new LocationEntity();
        unfetched.locationName = "Unfetched";
        // A location with no daily or hourly rows at all.
        Intent intent = new Intent(app, HourlyWeatherActivity.class).putExtra("location_id", (int) database.getLocationDao().insertLocation(unfetched));
        RecyclerView list = Robolectric.buildActivity(HourlyWeatherActivity.class, intent).setup().get().findViewById(R.id.recycler_view);
        // No row will ever appear to wait for, so settle lets the pending work finish before the
        // count is checked.
        AppTestSupport.settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(Collections.emptyList(), errors);
        database.close();
    }

    /**
     * Stores a place with 48 hours from hour0 and two days with the given sun times (the next
     * day's two minutes longer), and opens its hourly screen as the main screen does.
     */
    private List<HourlyWeatherData> show(WeatherDatabase database, long hour0, long sunrise, long sunset) throws Exception {
        // Each call stores a new place, so the three calls in the test never share rows.
        LocationEntity place = new LocationEntity();
        place.locationName = "Place";
        int locationId = (int) database.getLocationDao().insertLocation(place);
        DailyObject days = new DailyObject();
        days.data = new ArrayList<>();
        for (int d = 0; d < 2; d++) {
            DailyObject.DailyDetailObject day = new DailyObject.DailyDetailObject();
            // Day 1's sunrise is 24h02m after day 0's, and its sunset is 23h58m after day 0's.
            day.sunriseTime = sunrise + d * (86400 + 120);
            day.sunsetTime = sunset + d * (86400 - 120);
            days.data.add(day);
            DailyWeatherEntity entity = new DailyWeatherEntity();
            // set is given the list and the index d, so day d is appended before the call.
            entity.set(days, d);
            entity.locationId = locationId;
            // The same zone the assertions format times with.
            entity.timezone = "Africa/Lagos";
            database.getDailyWeatherDao().insertDailyWeather(entity);
        }
        WeatherDataObject weather = new WeatherDataObject();
        weather.hourly = new HourlyObject();
        weather.hourly.data = new ArrayList<>();
        // 48 hours are stored, and in each case the screen shows 24 of them.
        for (int h = 0; h < 48; h++) {
            CurrentlyObject hour = new CurrentlyObject();
            hour.time = hour0 + h * HOUR;
            hour.summary = "Clear";
            hour.icon = "clear-day";
            weather.hourly.data.add(hour);
            HourlyWeatherEntity entity = new HourlyWeatherEntity();
            entity.set(weather.hourly, h);
            entity.locationId = locationId;
            entity.timezone = "Africa/Lagos";
            database.getHourlyWeatherDao().insertHourlyWeather(entity);
        }

        Intent intent = new Intent(app, HourlyWeatherActivity.class).putExtra("location_id", locationId);
        final RecyclerView list = Robolectric.buildActivity(HourlyWeatherActivity.class, intent).setup().get()
                .findViewById(R.id.recycler_view);
        // Waits until the adapter holds any row at all.
        await("the hours", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        return ((HourlyWeatherAdapter) list.getAdapter()).data;
    }

    private static String pattern(List<HourlyWeatherData> rows) {
        StringBuilder pattern = new StringBuilder();
        for (HourlyWeatherData row : rows) {
            // Hour rows add d or n by isAfterSunset; other rows add R, S or H by their title.
            pattern.append(row.viewType == 100 ? (row.isAfterSunset ? "n" : "d")
                    : row.title.equals("Sunrise") ? "R" : row.title.equals("Sunset") ? "S" : "H");
        }
        return pattern.toString();
    }

    private static String sunTimes(List<HourlyWeatherData> rows) {
        StringBuilder times = new StringBuilder();
        for (HourlyWeatherData row : rows) {
            if ("Sunrise".equals(row.title) || "Sunset".equals(row.title)) {
                // The descriptions of the sun rows, in list order, joined by single spaces.
                times.append(times.length() > 0 ? " " : "").append(row.description);
            }
        }
        return times.toString();
    }

    private static String times(String letter, int count) {
        // E.g. times("d", 3) gives "ddd".
        return String.join("", Collections.nCopies(count, letter));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
