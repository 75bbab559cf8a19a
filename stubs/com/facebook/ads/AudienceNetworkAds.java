// Stand-in for the Audience Network SDK's AudienceNetworkAds (an ad service, not rebuilt: no ad is
// ever served). The SDK runs its ads in a process of its own; this stand-in starts none.
package com.facebook.ads;

import android.content.Context;

import timber.log.Timber;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        Timber.i("Audience Network stand-in initialized: no ads are served");
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
