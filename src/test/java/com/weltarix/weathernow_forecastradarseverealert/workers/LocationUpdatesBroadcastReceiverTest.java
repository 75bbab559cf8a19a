/*
 * Feeds fixes into Robolectric's shadow LocationManager and checks what follows. The
 * current-location row must take the new coordinates and a place name, or Unknown Location when no
 * network is active. A splash screen started without a location must open MainActivity with the
 * first fix's coordinates. moveDevice sends a fix, and awaitCurrentLocation reads the row through
 * the injected receiver's repository until its name matches.
 */
package com.weltarix.weathernow_forecastradarseverealert.workers;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.weltarix.weathernow_forecastradarseverealert.AppTestSupport;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.splash.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import io.reactivex.schedulers.Schedulers;

import static com.weltarix.weathernow_forecastradarseverealert.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Location updates that the splash screen requests, as LocationUpdatesBroadcastReceiver handles
 * them: the current location row and the "YourAction" broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUpdatesBroadcastReceiverTest {
    private Application app;
    private LocationUpdatesBroadcastReceiver injected;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // Never registered as a receiver; it exists so the tests can reach the app's repository.
        injected = new LocationUpdatesBroadcastReceiver();
        ((ReferenceApp) app).getDaggerAppComponent().doInjection(injected);
    }

    @Test
    public void updateMovesAndRenamesCurrentLocation() throws Exception {
        // Starts at Berlin, so the Singapore fix below is a move to new coordinates.
        AppTestSupport.startApp(52.52, 13.40);

        moveDevice(LocationManager.NETWORK_PROVIDER, 1.35, 103.82);

        // Waiting on the name rather than the coordinates makes the wait cover the renaming as
        // well.
        LocationEntity current = awaitCurrentLocation("Singapore");
        assertEquals(1.35, current.latitude, 0);
        assertEquals(103.82, current.longitude, 0);
    }

    @Test
    public void updateWithoutNetworkIsUnknownLocation() throws Exception {
        AppTestSupport.startApp(52.52, 13.40);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is read as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        moveDevice(LocationManager.NETWORK_PROVIDER, 1.35, 103.82);

        // The coordinates are still stored; only the name falls back.
        assertEquals(1.35, awaitCurrentLocation("Unknown Location").latitude, 0);
    }

    @Test
    public void splashWithoutLocationOpensMainScreenAtFirstUpdate() throws Exception {
        // Granted before setup so the splash screen can ask for location updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        AppTestSupport.settle();

        moveDevice(LocationManager.GPS_PROVIDER, 1.35, 103.82);

        await("the main screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent in place for getNextStartedActivity below.
                return shadowOf(splash).peekNextStartedActivity() != null;
            }
        });
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1.35, main.getDoubleExtra("latitude", 0), 0);
        assertEquals(103.82, main.getDoubleExtra("longitude", 0), 0);
    }

    private void moveDevice(String provider, double latitude, double longitude) {
        // One fix from the given provider, stamped with the current time.
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(location);
    }

    private LocationEntity awaitCurrentLocation(final String name) throws Exception {
        // A one-element array lets the anonymous Callable hand out the row it read, since a
        // captured local must be effectively final.
        final LocationEntity[] current = new LocationEntity[1];
        await("the current location " + name, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                current[0] = injected.repository.getCurrentLocation().subscribeOn(Schedulers.io()).blockingGet();
                // Assumes a current-location row exists; a null row throws inside the callable.
                return name.equals(current[0].locationName);
            }
        });
        return current[0];
    }
}
