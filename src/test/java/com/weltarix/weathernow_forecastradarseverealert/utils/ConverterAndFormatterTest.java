/*
 * Checks ConverterAndFormatter against literal strings. Each unit setting is written into the
 * default preferences the formatter was built on, and the same server value is formatted again, so
 * each assertion depends on the preference read at call time. The second test does the same for
 * the 24-hour switch, the zone argument and the local_timezone toggle.
 */
package com.weltarix.weathernow_forecastradarseverealert.utils;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.weltarix.weathernow_forecastradarseverealert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;

/** The server's values (units=ca) as the screens show them, per the settings. */
@RunWith(RobolectricTestRunner.class)
public class ConverterAndFormatterTest {
    private static final long SECONDS = 1551792600L; // 2019-03-05 13:30 UTC, 22:30 in Tokyo

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    private final ConverterAndFormatter format = new ConverterAndFormatter(preferences, app);

    /** Stores each value of the settings list in turn; expected is in the order of the list's entries. */
    private void choose(String key, int values, int index) {
        // Stores the raw value at that index of the settings array and commits it before
        // returning, so the next format call sees it; an index past the array's end throws.
        preferences.edit().putString(key, app.getResources().getStringArray(values)[index]).commit();
    }

    @Test
    public void eachUnitChoiceOfTheSettingsConverts() {
        // Nothing chosen yet: the server's units; temperatures round half up, below zero too.
        assertEquals("-2°", format.temperature(-2.4));
        assertEquals("-20°", format.temperature(-20.3));
        // 2.5 gives 3, so halves round up, while -2.4 and -20.3 go to the nearer integer.
        assertEquals("3°", format.temperature(2.5));
        assertEquals("45%", format.percent(0.45));
        assertEquals("36 km/h", format.speed(36));

        String[] temperatures = {"-20°", "-5°"};
        String[] speeds = {"36 km/h", "22 mph", "19 kn", "10 m/s"};
        String[] pressures = {"1013 hPa", "14.7 psi", "101.3 kPa", "760 mmHg", "1.00 atm"};
        String[] precipitations = {"1.3 mm", "0.05 in", "0.13 cm"};
        String[] distances = {"10 km", "6 mi"};
        // The second entry converts to Fahrenheit: -20.3 × 9/5 + 32 = -4.54, shown as -5°.
        for (int i = 0; i < temperatures.length; i++) {
            choose("prefs_key_temperature", R.array.temperature_values, i);
            assertEquals(temperatures[i], format.temperature(-20.3));
        }
        // From 36 km/h: 36 / 1.609 ≈ 22.4 mph, 36 / 1.852 ≈ 19.4 kn and 36 / 3.6 = 10 m/s, each
        // rounded to a whole number.
        for (int i = 0; i < speeds.length; i++) {
            choose("prefs_key_speed", R.array.speed_values, i);
            assertEquals(speeds[i], format.speed(36));
        }
        // From 1013.25 hPa: ≈14.696 psi and 101.325 kPa both keep one decimal, ≈760.0 mmHg is
        // whole, and 1.00 atm keeps two decimals.
        for (int i = 0; i < pressures.length; i++) {
            choose("prefs_key_pressure", R.array.pressure_values, i);
            assertEquals(pressures[i], format.pressure(1013.25));
        }
        // 1.26 mm keeps one decimal, giving 1.3. In inches 1.26 / 25.4 ≈ 0.0496 becomes 0.05, and
        // in centimetres 0.126 becomes 0.13.
        for (int i = 0; i < precipitations.length; i++) {
            choose("prefs_key_precipitation", R.array.precipitation_values, i);
            assertEquals(precipitations[i], format.precipitation(1.26));
        }
        // 10 km is ≈6.21 mi, shown whole as 6.
        for (int i = 0; i < distances.length; i++) {
            choose("prefs_key_distance", R.array.distance_values, i);
            assertEquals(distances[i], format.distance(10));
        }
    }

    @Test
    public void timesFollowTheHourSettingTheZoneAndTheToggle() {
        // 24 hours by default, from seconds or milliseconds, in the location's zone; null is the device's.
        assertEquals("22:30", format.time(SECONDS, "Asia/Tokyo"));
        // The same instant in milliseconds gives the same text, so time accepts either unit.
        assertEquals("22:30", format.time(SECONDS * 1000, "Asia/Tokyo"));
        // With a null zone the expected text comes from SimpleDateFormat's default zone, the
        // device's.
        assertEquals(new SimpleDateFormat("HH:mm").format(SECONDS * 1000), format.time(SECONDS * 1000, null));
        assertEquals("05-03-2019", format.millisecondsToDate(SECONDS * 1000, "Asia/Tokyo"));
        assertEquals("05-03-2019 22:30", format.millisecondsToDateTime(SECONDS * 1000, "Asia/Tokyo"));
        assertEquals("Today", format.getDayName(System.currentTimeMillis()));
        // getDayName takes milliseconds on the line above and seconds here; now plus 86400 seconds
        // is one day ahead.
        assertEquals("Tomorrow", format.getDayName(System.currentTimeMillis() / 1000 + 86400));

        // false switches the time part to 12 hours with an AM/PM marker, and dates keep
        // day-month-year.
        preferences.edit().putBoolean("prefs_key_time", false).commit();
        assertEquals("10:30 PM", format.time(SECONDS, "Asia/Tokyo"));
        assertEquals("05-03-2019 10:30 PM", format.millisecondsToDateTime(SECONDS * 1000, "Asia/Tokyo"));

        // The main screen's toggle: times in the device's zone.
        preferences.edit().putBoolean("local_timezone", true).commit();
        // prefs_key_time is still false, so the expected pattern is 12-hour, but in the device's
        // default zone instead of Tokyo.
        assertEquals(new SimpleDateFormat("hh:mm a").format(SECONDS * 1000), format.time(SECONDS, "Asia/Tokyo"));
    }
}
