// Stand-in for the Audience Network SDK's AdSize (an ad service, not rebuilt: no ad is ever served).
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
