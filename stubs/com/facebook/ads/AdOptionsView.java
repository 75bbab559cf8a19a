// Stand-in for the Audience Network SDK's AdOptionsView (an ad service, not rebuilt: no ad is ever
// served): a plain empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
