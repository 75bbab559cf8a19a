/*
 * Wraps Google Play services location APIs around a single LocationRequest built in the
 * constructor. That same request drives both the settings check and the background updates, which
 * are delivered by broadcast to LocationUpdatesBroadcastReceiver. A GoogleApiClient is connected
 * on construction and reconnects itself on suspension or failure. The last known location is
 * fetched as a Task, and periodic weather work is started through Utils.
 */
package com.weltarix.weathernow_forecastradarseverealert.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.weltarix.weathernow_forecastradarseverealert.workers.LocationUpdatesBroadcastReceiver;

public class LocationUtils implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Intervals are in milliseconds. 1,800,000 ms is 30 minutes, so the fastest interval is
     * 600,000 ms (10 minutes) and the maximum wait is 3,600,000 ms (60 minutes). With a maximum
     * wait of twice the interval, up to about two fixes can be batched into one delivery.
     */
    private static final long UPDATE_INTERVAL = 1_800_000;
    private static final long FASTEST_UPDATE_INTERVAL = UPDATE_INTERVAL / 3;
    private static final long MAX_WAIT_TIME = UPDATE_INTERVAL * 2;
    private FusedLocationProviderClient fusedLocationProviderClient;

    private LocationRequest locationRequest;
    private GoogleApiClient mGoogleApiClient;

    public LocationUtils(Context context) {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        mGoogleApiClient =
                new GoogleApiClient.Builder(context)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build();
        // The client connects as soon as the object is created. The connection callbacks below
        // only react by reconnecting.
        mGoogleApiClient.connect();
        locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setMaxWaitTime(MAX_WAIT_TIME);
    }

    private PendingIntent getPendingIntent(Context context) {
        Intent broadcastIntent = new Intent(context, LocationUpdatesBroadcastReceiver.class);
        broadcastIntent.setAction("com.weltarix.weathernow_forecastradarseverealert.action.PROCESS_UPDATES");
        // The fixed request code 200 plus FLAG_UPDATE_CURRENT mean repeated calls reuse and update
        // one PendingIntent rather than creating separate ones. Every update request therefore
        // targets the same receiver registration.
        return PendingIntent.getBroadcast(context, 200, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(Context context,
                                                                final Activity activity) {
        // The settings check is built from the same request used for updates, so it tests for
        // high-accuracy location at these intervals.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(context);
        return client.checkLocationSettings(builder.build());
    }

    /**
     * Lint is suppressed, so callers must already hold location permission; without it, the call
     * fails with a SecurityException. The returned Task can complete with a null Location when no
     * last location is available.
     */
    @SuppressLint("MissingPermission")
    public Task<Location> getLocation() {
        return fusedLocationProviderClient.getLastLocation();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Suspension and failure both trigger an immediate reconnect.
        mGoogleApiClient.reconnect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        mGoogleApiClient.reconnect();
    }

    /**
     * Needs location permission already granted, as with getLocation. Results arrive as broadcasts
     * through getPendingIntent rather than as a return value.
     */
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(Context context) {
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, getPendingIntent(context));
    }

    public void startWeatherWorkManager() {
        // Delegates to Utils.startWorkManager with the fixed arguments 60 and false.
        Utils.startWorkManager(60, false);
    }
}
