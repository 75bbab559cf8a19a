package com.weltarix.weathernow_forecastradarseverealert;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.Gson;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.splash.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.WeatherServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the server stand-in, the device's location, the start from the launcher and
 * waiting for the app's background threads.
 */
public final class AppTestSupport {
    private static WeatherServer server;

    private AppTestSupport() {
    }

    /** Starts the server stand-in once (again after a test stopped it) and points the app at it. */
    public static WeatherServer server() throws Exception {
        if (server == null) {
            server = WeatherServer.start();
        }
        return server;
    }

    /** Stops the server stand-in: requests fail until the next {@link #server()}. */
    public static void stopServer() {
        server.stop();
        server = null;
    }

    /** The forecast the server stand-in computes for a place, as the app receives it. */
    public static WeatherDataObject forecast(double latitude, double longitude) throws Exception {
        URL url = new URL(server().url() + "/forecast/key/" + latitude + "," + longitude + "?units=ca");
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
            return new Gson().fromJson(reader, WeatherDataObject.class);
        }
    }

    /** The forecast the server stand-in computes for a place on the local day of the given time (seconds), as the day view asks it. */
    public static WeatherDataObject forecast(double latitude, double longitude, long time) throws Exception {
        URL url = new URL(server().url() + "/forecast/key/" + latitude + "," + longitude + "," + time + "?units=ca");
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
            return new Gson().fromJson(reader, WeatherDataObject.class);
        }
    }

    /** Gives the device a last known location and the app the permission to read it. */
    public static void deviceLocation(double latitude, double longitude) {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Idles the main looper until the condition holds, while the app's background threads run. */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets queued background work reach the main thread. */
    public static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /** The activity that the given one started last, built and resumed from that intent. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Starts the app as the launcher does, at the given device location, and returns the main
     * screen once it shows the current weather.
     */
    public static ActivityController<MainActivity> startApp(double latitude, double longitude) throws Exception {
        server();
        deviceLocation(latitude, longitude);
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        await("the splash screen to open the main screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(splash).peekNextStartedActivity() != null;
            }
        });
        final ActivityController<MainActivity> main = next(splash, MainActivity.class);
        await("the current weather", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.get().findViewById(R.id.current_temp_tv) != null
                        && ((android.widget.TextView) main.get().findViewById(R.id.current_temp_tv)).length() > 0;
            }
        });
        return main;
    }

    /** Adds a place as the drawer header's add button does: typed into the Places stand-in, its answer handed back. */
    public static void addPlace(MainActivity main, String name, double latitude, double longitude) {
        main.findViewById(R.id.add_location_iv).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        AutocompleteActivity screen = Robolectric.buildActivity(AutocompleteActivity.class, started.intent).setup().get();
        ViewGroup fields = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText(name);
        ((EditText) fields.getChildAt(1)).setText(String.valueOf(latitude));
        ((EditText) fields.getChildAt(2)).setText(String.valueOf(longitude));
        fields.getChildAt(3).performClick();
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Like await, with the main looper's clock moving on: animations, layout, snackbars and sheets. */
    public static void awaitWithClock(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Gives the device a store app that opens the app's store page, and returns that page's intent. */
    public static Intent storeApp() {
        Application application = RuntimeEnvironment.getApplication();
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + application.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(page, store);
        return page;
    }
}
