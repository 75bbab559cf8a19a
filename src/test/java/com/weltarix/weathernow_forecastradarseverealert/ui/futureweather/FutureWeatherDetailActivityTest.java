/*
 * Drives the app from its main screen at Cairo's coordinates into the day screen for one row, then
 * compares what that screen shows with the forecast the test server gives for the same day.
 * openDay starts the app through AppTestSupport, can stop the server before the click, and returns
 * the activity the click opened. Each test then uses await until the screen settles. The first
 * test builds the expected row sequence as a string from the server data and compares it with a
 * string built from the adapter's rows. The second test checks that the error message shows and
 * that neither the spinner nor the list is visible.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.futureweather;

import android.app.Application;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.AppTestSupport;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.DailyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherData;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import static com.weltarix.weathernow_forecastradarseverealert.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The day view that a later day's row of the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class FutureWeatherDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uses the same default preferences as the app, so the expected strings are formatted just as
     * the screen formats them.
     */
    private final ConverterAndFormatter format = new ConverterAndFormatter(PreferenceManager.getDefaultSharedPreferences(app), app);

    @Test
    public void dayRowShowsThatDayFromTheServer() throws Exception {
        final FutureWeatherDetailActivity screen = openDay(3, false);
        final RecyclerView list = screen.findViewById(R.id.recycler_view);
        await("the day's hours", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list turns visible only once the day's hours have loaded.
                return list.getVisibility() == View.VISIBLE;
            }
        });

        // The screen's day comes from its "time" extra (0 if the extra is absent); asking for the
        // forecast at that time gives the data the screen is checked against.
        long time = screen.getIntent().getLongExtra("time", 0);
        WeatherDataObject server = AppTestSupport.forecast(30.04, 31.24, time);
        // The first daily entry is taken as the chosen day.
        DailyObject.DailyDetailObject day = server.daily.data.get(0);
        assertEquals(format.getDayName(time), text(screen, R.id.day_tv));
        assertEquals(server.currently.summary, text(screen, R.id.weather_condition_tv));
        // The high and the low are joined by a single space.
        assertEquals(format.temperature(day.temperatureHigh) + " " + format.temperature(day.temperatureLow), text(screen, R.id.hi_lo_temp_tv));
        View details = screen.findViewById(R.id.current_details_ly);
        assertEquals(format.pressure(server.currently.pressure), text(details, R.id.pressure_tv));
        assertEquals(format.speed(server.currently.windSpeed), text(details, R.id.wind_speed_tv));

        // The hours of the day, with the sunrise and sunset rows (each followed by a row for an ad)
        // before the first hour after them.
        StringBuilder expected = new StringBuilder("H");
        // Each flag lets its marker go in only once, before the first hour strictly after that
        // time. With hours 06:00 and 07:00 and sunrise at 06:30, the string reads 06:00's
        // temperature, then "Ra", then 07:00's temperature.
        boolean sunrise = false, sunset = false;
        for (CurrentlyObject hour : server.hourly.data) {
            if (!sunrise && hour.time > day.sunriseTime) {
                expected.append("Ra");
                sunrise = true;
            }
            if (!sunset && hour.time > day.sunsetTime) {
                expected.append("Sa");
                sunset = true;
            }
            // Hours go in as formatted temperatures, so the comparison checks each value as well
            // as the order.
            expected.append(format.temperature(hour.temperature));
        }
        StringBuilder shown = new StringBuilder();
        List<HourlyWeatherData> rows = ((FutureWeatherDetailAdapter) list.getAdapter()).data;
        // Type-100 rows add their temperature and type-102 rows add "a". Every other row adds a
        // letter from its title, with H for the header.
        for (HourlyWeatherData row : rows) {
            shown.append(row.viewType == 100 ? row.temperature : row.viewType == 102 ? "a"
                    : row.title.equals("Sunrise") ? "R" : row.title.equals("Sunset") ? "S" : "H");
        }
        assertEquals(expected.toString(), shown.toString());
        // The chosen day's 24 hours, from its local midnight.
        assertEquals(24, rows.stream().filter(row -> row.viewType == 100).count());
        // rows.get(1) is the first row after the header, so the first hour must start at the day's
        // own time.
        assertEquals(day.time, rows.get(1).unixTime);
        // row throws AssertionError when no row has the given title, so a missing sun row fails
        // the test here.
        assertEquals(format.time(day.sunriseTime, server.timezone), row(rows, "Sunrise").description);
        assertEquals(format.time(day.sunsetTime, server.timezone), row(rows, "Sunset").description);
    }

    @Test
    public void serverFailureShowsItsMessage() throws Exception {
        // The server stops after the main screen has loaded but before the click, so only the day
        // screen's request fails.
        final FutureWeatherDetailActivity screen = openDay(2, true);
        await("the message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Searches the whole view tree, since no view id is given for the message.
                return findText(screen.getWindow().getDecorView(),
                        "Unable to fetch data from server. Please check your internet connection.");
            }
        });
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        // assertNotEquals accepts either GONE or INVISIBLE for the list.
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.recycler_view).getVisibility());
    }

    /** Starts the app in Cairo and opens the day of the main screen's row at the given position. */
    private FutureWeatherDetailActivity openDay(int position, boolean serverDown) throws Exception {
        MainActivity main = AppTestSupport.startApp(30.04, 31.24).get();
        if (serverDown) AppTestSupport.stopServer();
        ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(position).performClick();
        // Waits for the activity that the click started.
        return AppTestSupport.next(main, FutureWeatherDetailActivity.class).get();
    }

    private static HourlyWeatherData row(List<HourlyWeatherData> rows, String title) {
        for (HourlyWeatherData row : rows) {
            if (title.equals(row.title)) return row;
        }
        throw new AssertionError("no " + title);
    }

    /**
     * Depth-first search over the tree; for a view that is not a ViewGroup, the loop condition is
     * false at once.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (findText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(FutureWeatherDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
