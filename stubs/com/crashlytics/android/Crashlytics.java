// Stand-in for Crashlytics (com.crashlytics.sdk.android, not served): non-fatal exceptions go to
// the log once Fabric.with has started this kit, as the library reports them only then.
package com.crashlytics.android;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;
import timber.log.Timber;

public class Crashlytics extends Kit {

    public static void logException(Throwable throwable) {
        if (Fabric.getKit(Crashlytics.class) == null) {
            Timber.w("Crashlytics is not started: Fabric.with(context, new Crashlytics()) comes first");
            return;
        }
        Timber.e(throwable, "Non-fatal exception");
    }
}
