// Stand-in for the Audience Network SDK's AdListener (an ad service, not rebuilt: no ad is ever
// served, so only onError is ever called).
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
