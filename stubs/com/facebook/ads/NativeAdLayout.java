// Stand-in for the Audience Network SDK's NativeAdLayout (an ad service, not rebuilt: no ad is
// ever served): a plain FrameLayout that holds the ad views.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
