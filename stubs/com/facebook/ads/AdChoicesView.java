// Stand-in for the Audience Network SDK's AdChoicesView (an ad service, not rebuilt: no ad is ever
// served): a plain empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
    }
}
