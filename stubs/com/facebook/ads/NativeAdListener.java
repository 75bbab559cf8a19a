// Stand-in for the Audience Network SDK's NativeAdListener (an ad service, not rebuilt: no ad is
// ever served).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
