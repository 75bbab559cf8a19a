// Stand-in for the Audience Network SDK's AdIconView (an ad service, not rebuilt: no ad is ever
// served): a plain empty view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdIconView extends MediaView {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
