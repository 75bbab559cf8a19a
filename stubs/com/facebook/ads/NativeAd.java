// Stand-in for the Audience Network SDK's NativeAd (an ad service, not rebuilt: no ad is ever
// served, so NativeAdsManager hands out none).
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
                                           List<View> clickableViews) {
    }
}
