/*
 * Turns a location-update broadcast into a stored current location. On the PROCESS_UPDATES action
 * it takes the first location from the Play services LocationResult and at once rebroadcasts its
 * coordinates locally. On a new thread it then resolves a place name and writes the coordinates
 * and name through locationDao. repository and locationDao are injected at the start of onReceive,
 * and the thread reads both after onReceive has returned.
 */
package com.weltarix.weathernow_forecastradarseverealert.workers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.location.LocationResult;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo.GeoInfo;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import java.util.List;

import javax.inject.Inject;

/**
 * Receiver for handling location updates.
 */
public class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {


    /**
     * Incoming intents must carry exactly this action to be processed; onReceive ignores any other
     * action.
     */
    public static final String ACTION_PROCESS_UPDATES =
            "com.weltarix.weathernow_forecastradarseverealert.action.PROCESS_UPDATES";


    @Inject
    Repository repository;

    @Inject
    LocationDao locationDao;


    @Override
    public void onReceive(final Context context, Intent intent) {
        ReferenceApp referenceApp = (ReferenceApp) context.getApplicationContext();
        referenceApp.getDaggerAppComponent().doInjection(this);

        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_PROCESS_UPDATES.equals(action)) {
                // extractResult gives null when the intent holds no LocationResult, and this check
                // skips that case.
                final LocationResult result = LocationResult.extractResult(intent);
                if (result != null) {
                    final List<Location> locations = result.getLocations();
                    // Only the first location of the batch is used. The entity is final so the
                    // thread below can set its name. isCurrent and lastUpdateTime are filled here,
                    // but only latitude, longitude and locationName reach the DAO call.
                    final LocationEntity entity = new LocationEntity();
                    entity.locationName = "FromBroadcastR";
                    entity.latitude = locations.get(0).getLatitude();
                    entity.longitude = locations.get(0).getLongitude();
                    entity.lastUpdateTime = System.currentTimeMillis();
                    entity.isCurrent = 1;

                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);

                    // Local listeners registered for the action "YourAction" receive the raw
                    // latitude and longitude as double extras before any name lookup, so they
                    // don't wait on the network.
                    Intent myIntent = new Intent("YourAction");
                    myIntent.putExtra("latitude", entity.latitude);
                    myIntent.putExtra("longitude", entity.longitude);

                    localBroadcastManager.sendBroadcast(myIntent);



                    // The name lookup and the DAO write block, so they run on a plain thread;
                    // onReceive does not wait for it to finish.
                    Thread locationNameThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            entity.locationName = Utils.getLocationName(context, locations.get(0).getLatitude(), locations.get(0).getLongitude());
                            // Fallback order is Utils.getLocationName, then "Unknown Location",
                            // then the first geo result's city when online. Offline, with no
                            // results or no city, or when the lookup fails, "Unknown Location" is
                            // stored, and UpdateDataWorker checks for that exact text.
                            if (entity.locationName == null || entity.locationName.isEmpty() || entity.locationName.equalsIgnoreCase("Unknown Location")) {
                                entity.locationName = "Unknown Location";
                                if (Utils.isConnected(context)) {
                                    try {
                                        GeoInfo geoInfo = repository.getGeoInfo(entity.latitude, entity.longitude);

                                        // Example: if results are present but the first one's city
                                        // is null, the name stays "Unknown Location"; the city of
                                        // a later result is never tried.
                                        if (geoInfo.results.size() > 0 && geoInfo.results.get(0).components.city != null) {
                                            entity.locationName = geoInfo.results.get(0).components.city;
                                        }
                                    } catch (RuntimeException e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }
                            // This runs on every path, so the row is updated even when no name was
                            // found.
                            locationDao.updateCurrentLocation(entity.latitude, entity.longitude, entity.locationName);


                        }
                    });

                    locationNameThread.start();

                }
            }
        }
    }
}
