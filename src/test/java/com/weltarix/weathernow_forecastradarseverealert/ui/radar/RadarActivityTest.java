/*
 * Robolectric tests that check the radar screen loads the right coordinates. The first test starts
 * the app at one location and turns on demo mode. It opens the radar from the main screen's menu
 * and checks that the WebView first loads the bundled windy.html, which defines loadRadar. Once
 * the page reports it has finished, the test waits for a javascript: call of loadRadar with the
 * location's latitude and longitude, then does the same for a second place chosen in the drawer.
 * The second test builds the radar screen before any location is stored, and expects the call only
 * after the app has stored one.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.radar;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.AppTestSupport;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The radar screen as the main screen's Radar item opens it, for the chosen saved location. */
@RunWith(RobolectricTestRunner.class)
public class RadarActivityTest {

    @Test
    public void radarOfEachSavedLocationShowsItsCoordinates() throws Exception {
        final MainActivity main = AppTestSupport.startApp(52.52, 13.40).get();
        // Past the premium check, which the premium tests cover.
        Utils.enableDemoMode(PreferenceManager.getDefaultSharedPreferences(main));
        // The longitude is expected as "13.4", the text Java gives the double 13.40, not "13.40".
        assertRadarLoads(main, "52.52", "13.4");

        // A second location from the place search, then chosen in the drawer.
        AppTestSupport.addPlace(main, "Lagos", 6.52, 3.38);
        // Position 2 is taken to be the newly added place; the wait below confirms it by the shown
        // name before the radar opens again.
        main.onRowClick(2);
        AppTestSupport.await("the second location", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) main.findViewById(R.id.location_name_tv)).getText().toString().equals("Lagos");
            }
        });
        assertRadarLoads(main, "6.52", "3.38");
    }

    private static void assertRadarLoads(MainActivity main, String latitude, String longitude) throws Exception {
        shadowOf(main).clickMenuItem(R.id.menu_radar);
        RadarActivity radar = AppTestSupport.next(main, RadarActivity.class).get();
        WebView view = radar.findViewById(R.id.radar_view);
        ShadowWebView page = shadowOf(view);
        // Before the page reports it has finished, the only URL loaded is the asset page itself.
        assertEquals("file:///android_asset/windy.html", page.getLastLoadedUrl());
        try (InputStream asset = radar.getAssets().open("windy.html")) {
            // The \A delimiter makes next() return the whole stream, so this checks the page
            // defines the function that the later javascript: URL calls.
            assertTrue(new Scanner(asset, "UTF-8").useDelimiter("\\A").next().contains("function loadRadar(lat, lng)"));
        }

        // The page has loaded, as the WebView tells its client.
        page.getWebViewClient().onPageFinished(view, page.getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the finished event is sent by hand, and the
        // app's client is expected to answer it with the loadRadar call.
        awaitRadar(page, latitude, longitude);
    }

    private static void awaitRadar(final ShadowWebView page, String latitude, String longitude) throws Exception {
        // For 52.52 and 13.4 this is javascript:loadRadar('52.52','13.4').
        final String radar = "javascript:loadRadar('" + latitude + "','" + longitude + "')";
        AppTestSupport.await(radar, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The shadow keeps only the last loaded URL, so the poll passes once the app's
                // most recent load is exactly this call.
                return radar.equals(page.getLastLoadedUrl());
            }
        });
    }

    /** The screen opens at once, without waiting for its location (interrupted after the time-out if it waits). */
    @Test(timeout = 60000)
    public void radarOpensBeforeItsLocationIsStored() throws Exception {
        // Location id 1 is asked for while nothing is stored yet; setup() must return without
        // waiting for it, or the time-out ends the test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadarActivity.class).putExtra("location_id", 1);
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class, intent).setup().get();
        WebView view = radar.findViewById(R.id.radar_view);
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());

        // Only now is a location stored, after the page has finished, so the radar must pick it up
        // later.
        AppTestSupport.startApp(52.52, 13.40);
        awaitRadar(shadowOf(view), "52.52", "13.4");
    }
}
