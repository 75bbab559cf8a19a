// Stand-in for the Audience Network SDK's banner AdView (an ad service, not rebuilt: no ad is ever
// served): a plain empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        // No fill: the banner stays empty.
    }

    public void destroy() {
    }
}
