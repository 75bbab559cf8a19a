// Stand-in for Play services location's LocationSettingsResponse (play-services-location needs
// the Google Play services app, which Robolectric lacks): the answer that the device's location
// settings serve the requests.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
