/*
 * Robolectric tests of the main screen as the app starts it at a London position. They cover the
 * weather shown in the chosen units, the daily list's row layout, the rate card, the date's time
 * zone toggle, the new-feature snackbar and the error snackbar when the server stops. Expected
 * texts come from forecasts fetched through AppTestSupport.forecast. They are formatted by a
 * ConverterAndFormatter built over the same default shared preferences the screen reads, so unit
 * settings written by a test apply to both sides. Snackbars are found by walking the window's view
 * tree for the design library's snackbar_text id.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.AppTestSupport;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.DailyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.ui.preference.SettingsActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import static com.weltarix.weathernow_forecastradarseverealert.AppTestSupport.await;
import static com.weltarix.weathernow_forecastradarseverealert.AppTestSupport.forecast;
import static com.weltarix.weathernow_forecastradarseverealert.AppTestSupport.settle;
import static com.weltarix.weathernow_forecastradarseverealert.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as the app starts it, for London (the stand-in's zone there is the device's, UTC). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The main screen names the device location at these coordinates London.
     */
    private static final double LAT = 51.51, LNG = -0.13;

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Shares the app's preferences, so the expected strings follow whatever units a test has
     * stored.
     */
    private final ConverterAndFormatter format = new ConverterAndFormatter(preferences, app);

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the snackbars shown on the screen. */
    private static List<String> snackbars(View view, List<String> texts) {
        // Every matching view in the tree is collected, including a snackbar still on screen from
        // an earlier action.
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            snackbars(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    private static List<String> snackbars(Activity activity) {
        return snackbars(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    /** What the screen shows of a forecast, by view id. */
    private Map<Integer, String> shown(WeatherDataObject weather) {
        CurrentlyObject now = weather.currently;
        // Today's daily entry is the first one, index 0.
        DailyObject.DailyDetailObject today = weather.daily.data.get(0);
        Map<Integer, String> shown = new LinkedHashMap<>();
        shown.put(R.id.current_temp_tv, format.temperature(now.temperature));
        shown.put(R.id.weather_condition_tv, now.summary);
        shown.put(R.id.weather_summary_tv, today.summary);
        shown.put(R.id.hi_temp_tv, format.temperature(today.temperatureHigh));
        shown.put(R.id.lo_temp_tv, format.temperature(today.temperatureLow));
        shown.put(R.id.feels_like_tv, format.temperature(now.apparentTemperature));
        shown.put(R.id.precip_percent_tv, format.percent(now.precipProbability));
        shown.put(R.id.precip_amount_tv, format.precipitation(now.precipIntensity));
        shown.put(R.id.wind_speed_tv, format.speed(now.windSpeed));
        shown.put(R.id.wind_direction_tv, format.windDirection(now.windBearing));
        shown.put(R.id.humidity_tv, format.percent(now.humidity));
        shown.put(R.id.uv_tv, "UV " + now.uvIndex);
        shown.put(R.id.uv_condition_tv, format.uVIndexCondition(now.uvIndex));
        shown.put(R.id.visibility_tv, format.distance(now.visibility));
        shown.put(R.id.pressure_tv, format.pressure(now.pressure));
        shown.put(R.id.dew_point_tv, format.temperature(now.dewPoint));
        shown.put(R.id.moon_phase_tv, format.moonPhase(today.moonPhase));
        return shown;
    }

    @Test
    public void showsTheWeatherOfTheDeviceLocationInTheChosenUnits() throws Exception {
        // Both unit settings are set to "2" before launch. commit writes synchronously, so the app
        // reads them when it starts.
        preferences.edit().putString("prefs_key_temperature", "2").putString("prefs_key_speed", "2").commit();
        // The app asks the server between these two requests; each value it shows is one of theirs.
        WeatherDataObject before = forecast(LAT, LNG);
        final MainActivity main = startApp(LAT, LNG).get();
        WeatherDataObject after = forecast(LAT, LNG);
        final ImageView photo = main.findViewById(R.id.weather_type_iv);
        // Waits until the photo has loaded as a bitmap and the summary panel's background equals
        // the colour Utils.getPalletColour derives from that same bitmap.
        await("the photo and its palette colour", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return photo.getDrawable() instanceof BitmapDrawable
                        && ((ColorDrawable) main.findViewById(R.id.weather_summary_ly).getBackground()).getColor()
                        == Utils.getPalletColour(((BitmapDrawable) photo.getDrawable()).getBitmap(), main, 3000);
            }
        });

        assertEquals("London", text(main, R.id.location_name_tv));
        Map<Integer, String> early = shown(before), late = shown(after);
        // A field may match either forecast, because the data can change between the two requests.
        // The failure message names the view's resource entry and the text it showed.
        for (int id : early.keySet()) {
            String text = text(main, id);
            assertTrue(main.getResources().getResourceEntryName(id) + " shows " + text,
                    text.equals(early.get(id)) || text.equals(late.get(id)));
        }
        RecyclerView days = main.findViewById(R.id.recycler_view);
        // Ten rows: a header, eight days and a footer.
        assertEquals(10, days.getAdapter().getItemCount());
        View today = days.findViewHolderForAdapterPosition(1).itemView;
        DailyObject.DailyDetailObject day = after.daily.data.get(0);
        assertEquals("Today", ((TextView) today.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(day.summary, ((TextView) today.findViewById(R.id.description_tv)).getText().toString());
        // High and low are joined by a single space.
        assertEquals(format.temperature(day.temperatureHigh) + " " + format.temperature(day.temperatureLow),
                ((TextView) today.findViewById(R.id.hi_lo_temp_tv)).getText().toString());

        String attribution = text(main, R.id.attribution_tv);
        // The regular expression accepts either forecast's current summary and any photographer
        // number.
        assertTrue(attribution, attribution.matches("Photo by: (" + before.currently.summary + "|"
                + after.currently.summary + ") Photographer \\d+ / Unsplash"));
        main.findViewById(R.id.attribution_tv).performClick();
        // Tapping the attribution starts an ACTION_VIEW intent for the photographer's page.
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString(), link.getDataString().startsWith("https://unsplash.com/@"));
    }

    @Test
    public void dailyListIsHeaderThenADayARowFromTodayThenFooter() throws Exception {
        MainActivity main = startApp(LAT, LNG).get();
        WeatherDataObject weather = forecast(LAT, LNG);
        // The rows come from the view model's live data, the same list the adapter shows.
        List<DailyWeatherData> rows = ViewModelProviders.of(main).get(MainActivityViewModel.class).getLiveDailyDetails().getValue();
        RecyclerView.Adapter adapter = ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter();

        assertEquals(10, rows.size());
        // View type 101 is the header, 100 is each day row and 103 is the footer.
        assertEquals(101, adapter.getItemViewType(0));
        for (int i = 1; i <= 8; i++) {
            assertEquals(100, adapter.getItemViewType(i));
            // Row i holds forecast day i - 1 because row 0 is the header. For example, row 1 is
            // day 0, labelled Today.
            assertEquals(weather.daily.data.get(i - 1).time, rows.get(i).time);
        }
        assertEquals("Today", rows.get(1).day);
        assertEquals("Tomorrow", rows.get(2).day);
        assertEquals(103, adapter.getItemViewType(9));
        RecyclerView.ViewHolder footer = ((RecyclerView) main.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(9);
        // The footer text is "Updated " followed by the footer row's title.
        assertEquals("Updated " + rows.get(9).title, ((TextView) footer.itemView.findViewById(R.id.updated_tv)).getText().toString());
    }

    @Test
    public void rateCardAsksTwiceThenHidesAndKeepsTheAnswer() throws Exception {
        MainActivity main = startApp(LAT, LNG).get();
        Intent store = AppTestSupport.storeApp();

        // 200 rate now (button5) opens the store; 201 (button6) and 202 (button4) only decline.
        int[] buttons = {R.id.button5, R.id.button6, R.id.button4};
        int[] answers = {200, 201, 202};
        // Before each later pass, the stored answer is removed and the screen rebuilt so the card
        // shows again.
        for (int i = 0; i < answers.length; i++) {
            if (i > 0) {
                preferences.edit().remove("rate_answer").commit();
                main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
            }
            assertEquals(View.VISIBLE, main.findViewById(R.id.rate_me_ly).getVisibility());
            // The first pass opens the answer panel with button3 and later passes use button2.
            // Either way the question panel is hidden.
            main.findViewById(i == 0 ? R.id.button3 : R.id.button2).performClick();
            assertEquals(View.GONE, main.findViewById(R.id.rate_question_ly).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.rate_ans_ly).getVisibility());

            main.findViewById(buttons[i]).performClick();
            assertEquals(View.GONE, main.findViewById(R.id.rate_me_ly).getVisibility());
            // The answer code is stored under rate_answer, and the card hides at once.
            assertEquals(answers[i], preferences.getInt("rate_answer", 0));
            // Only the first answer starts an activity, carrying the store intent's data. The
            // others start nothing, so the result is null.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (i == 0) {
                assertEquals(store.getData(), started.getData());
            } else {
                assertNull(started);
            }
        }
        // With an answer stored, a freshly built screen keeps the card hidden.
        MainActivity next = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        assertEquals(View.GONE, next.findViewById(R.id.rate_me_ly).getVisibility());
    }

    @Test
    public void dateTapTogglesBetweenTheLocationsAndTheDevicesTimeZone() throws Exception {
        // Tokyo: the stand-in answers the zone Etc/GMT-9.
        MainActivity main = startApp(35.68, 139.69).get();
        // Both texts start out in the location's zone.
        String date = text(main, R.id.day_date_tv), sun = text(main, R.id.sun_time_tv);
        long now = System.currentTimeMillis();
        // Expected shift in minutes from the location zone to the device zone. Etc/GMT-9 is UTC+9,
        // so a UTC device gives (0 - 32400000) / 60000 = -540.
        int shift = (TimeZone.getDefault().getOffset(now) - TimeZone.getTimeZone("Etc/GMT-9").getOffset(now)) / 60000;

        main.findViewById(R.id.day_date_tv).performClick();
        // settle lets the snackbar and the reformatted texts appear before they are read.
        settle();
        assertTrue(snackbars(main).contains("Showing time in your timezone"));
        // The date and the sun time must both move by the same shift.
        assertEquals(shift, minutesBetween(date, text(main, R.id.day_date_tv)));
        assertEquals(shift, minutesBetween(sun, text(main, R.id.sun_time_tv)));

        main.findViewById(R.id.day_date_tv).performClick();
        settle();
        assertTrue(snackbars(main).contains("Showing time in Tokyo timezone"));
        // A second tap restores the original date text exactly.
        assertEquals(date, text(main, R.id.day_date_tv));
    }

    /** The shift from the first to the second "..., HH:mm", within a day either way. */
    private static int minutesBetween(String from, String to) {
        // Wraps the difference into the range -720 to 720 so a shift across midnight counts the
        // short way. For example, 23:30 to 00:15 gives 15 - 1410 = -1395, plus 1440 = 45.
        int minutes = minutes(to) - minutes(from);
        return minutes > 720 ? minutes - 1440 : minutes < -720 ? minutes + 1440 : minutes;
    }

    private static int minutes(String time) {
        // Only the last five characters are read, so the text must end in HH:mm. A trailing AM or
        // PM would fail to parse.
        String[] clock = time.substring(time.length() - 5).split(":");
        return Integer.parseInt(clock[0]) * 60 + Integer.parseInt(clock[1]);
    }

    @Test
    public void newFeatureSnackbarShowsOnceAndOpensSettings() throws Exception {
        MainActivity main = startApp(LAT, LNG).get();
        // The snackbar shows on the first launch, and its action opens the settings.
        assertTrue(snackbars(main).contains("NEW: Now you can disable stock images. Requires reopening of app."));
        main.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A second screen built from the same intent shows no snackbar.
        MainActivity next = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        settle();
        assertTrue(snackbars(next).isEmpty());
    }

    @Test
    public void serverDownShowsTheErrorAsSnackbar() throws Exception {
        final MainActivity main = startApp(LAT, LNG).get();
        // The server stops after startup, so only later requests fail.
        AppTestSupport.stopServer();
        // A new place fetches its weather at once.
        AppTestSupport.addPlace(main, "Cairo", 30.04, 31.24);
        await("the error message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return snackbars(main).contains("Unable to fetch data from server. Please check your internet connection.");
            }
        });
        // The screen stays open and keeps showing London.
        assertFalse(main.isFinishing());
        assertEquals("London", text(main, R.id.location_name_tv));

        // Opened at another place while the name lookup fails too: the device location moves there, unnamed.
        Intent moved = new Intent(main.getIntent()).putExtra("latitude", 48.86).putExtra("longitude", 2.35);
        final MainActivity next = Robolectric.buildActivity(MainActivity.class, moved).setup().get();
        await("the moved device location", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // With the name lookup failing too, the moved device location is shown as "Unknown
                // Location".
                return "Unknown Location".equals(text(next, R.id.location_name_tv));
            }
        });
    }
}
