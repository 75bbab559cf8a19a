// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): nothing is measured,
// the switch is only logged.
package com.google.firebase.perf;

import timber.log.Timber;

public final class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        Timber.i("Performance collection %s", enabled ? "on" : "off");
    }
}
