/*
 * Launches the app at fixed coordinates through AppTestSupport and checks the MainActivity it
 * reaches. The coordinates must arrive unchanged as intent extras. The shown temperature must
 * equal the formatter's text for a forecast fetched just before or just after the launch.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.splash;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.AppTestSupport;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.hamcrest.CoreMatchers.anyOf;
import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

/** The start from the launcher. The splash screen waiting for a first location update is tested with the receiver. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launcherOpensMainScreenWithDeviceLocationAndItsTemperature() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built on the same default preferences the app reads, so the expected text uses the same
        // unit choices as the screen.
        ConverterAndFormatter format = new ConverterAndFormatter(PreferenceManager.getDefaultSharedPreferences(app), app);
        // The app asks the server between these two requests; its answer rounds as one of theirs.
        String before = format.temperature(AppTestSupport.forecast(34.05, -118.24).currently.temperature);
        MainActivity main = AppTestSupport.startApp(34.05, -118.24).get();
        String after = format.temperature(AppTestSupport.forecast(34.05, -118.24).currently.temperature);

        // A delta of 0 demands the exact doubles passed to startApp; a missing extra reads as the
        // default 0 and fails.
        assertEquals(34.05, main.getIntent().getDoubleExtra("latitude", 0), 0);
        assertEquals(-118.24, main.getIntent().getDoubleExtra("longitude", 0), 0);
        // Reads the label's text at this moment; anyOf accepts either of the two formatted
        // temperatures.
        assertThat(((TextView) main.findViewById(R.id.current_temp_tv)).getText().toString(), anyOf(is(before), is(after)));
    }
}
