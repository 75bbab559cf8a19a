// Stand-in for the Audience Network SDK's MediaView (an ad service, not rebuilt: no ad is ever
// served): a plain empty view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
