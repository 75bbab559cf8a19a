/*
 * Turns a device location into the main screen. onCreate injects, applies the theme, then either
 * goes to findLocation when fine location is granted or asks for it; the permission result either
 * leads to findLocation or closes the screen. findLocation uses the location LocationUtils returns
 * if there is one, and otherwise listens on a local broadcast for a later fix. Both paths end in
 * startMainActivity, which stops listening, starts the periodic weather work and location updates,
 * and passes the coordinates to MainActivity.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.splash;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.LocationUtils;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import javax.inject.Inject;

/**
 * The launcher. It finds the device location, starts the periodic refresh and the location
 * updates, and opens MainActivity with the coordinates.
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 100;

    @Inject
    LocationUtils locationUtils;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    Repository repository;

    /**
     * Receives the coordinates that LocationUpdatesBroadcastReceiver sends when no location was
     * known at start.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields 0.0, so such a broadcast opens MainActivity at latitude 0,
            // longitude 0.
            startMainActivity(intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ((ReferenceApp) getApplication()).getDaggerAppComponent().doInjection(this);
        // The theme is applied before super.onCreate. 3000 is the default when none is stored.
        setTheme(Utils.getTheme(sharedPreferences.getInt("theme", 3000)));
        super.onCreate(savedInstanceState);

        // The check runs on every launch, so a permission revoked later is asked for again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            findLocation();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    protected void onDestroy() {
        // LocalBroadcastManager ignores a receiver that is not registered, so this is harmless
        // when no broadcast wait was started or startMainActivity already unregistered it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of any other request are left to the superclass.
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) return;

        // An interrupted request gives empty arrays, which counts as a denial here.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            findLocation();
        } else {
            // Without the location there is no weather to show.
            Toast.makeText(this, R.string.location_permission_needed, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Needs the location permission. When no location is known yet it waits for the first update,
     * and offers the system location settings when they can't give one.
     */
    private void findLocation() {
        locationUtils.getLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // Success alone is not enough, because the task can complete with a null location
                // when none is known yet.
                if (task.isSuccessful() && task.getResult() != null) {
                    startMainActivity(task.getResult().getLatitude(), task.getResult().getLongitude());
                } else {
                    // From here on, only a local broadcast with this exact action reaches
                    // locationReceiver and moves the flow forward.
                    LocalBroadcastManager.getInstance(SplashScreenActivity.this)
                            .registerReceiver(locationReceiver, new IntentFilter("YourAction"));
                    // Updates are started so that a fix can arrive; startMainActivity requests
                    // them again once coordinates are known.
                    locationUtils.requestLocationUpdates(SplashScreenActivity.this);
                    // If the settings check fails, the user is prompted to turn on location, while
                    // the receiver keeps waiting.
                    locationUtils.checkLocationSettings(SplashScreenActivity.this, SplashScreenActivity.this)
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Utils.displayPromptForEnablingGPS(SplashScreenActivity.this);
                                }
                            });
                }
            }
        });
    }

    private void startMainActivity(double latitude, double longitude) {
        // Stops further broadcasts from opening MainActivity a second time.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        // Periodic weather refresh starts only once a location has been obtained.
        locationUtils.startWeatherWorkManager();
        locationUtils.requestLocationUpdates(this);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        startActivity(intent);
        // Closing the splash screen keeps Back from returning to it.
        finish();
    }
}
