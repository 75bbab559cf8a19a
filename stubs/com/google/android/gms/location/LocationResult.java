// Stand-in for Play services location's LocationResult (play-services-location needs the Google
// Play services app, which Robolectric lacks): the location that LocationManager put into the
// broadcast of a PendingIntent registered by FusedLocationProviderClient.requestLocationUpdates.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import java.util.Collections;
import java.util.List;

public final class LocationResult {

    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    /**
     * Null when the intent holds no location.
     */
    public static LocationResult extractResult(Intent intent) {
        Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
        return location == null ? null : new LocationResult(Collections.singletonList(location));
    }

    public List<Location> getLocations() {
        return locations;
    }
}
