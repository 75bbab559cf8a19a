// Stand-in for the Audience Network SDK's InterstitialAd (an ad service, not rebuilt: no ad is
// ever served): it never loads, so it is never shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        // No fill: isAdLoaded stays false.
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
