// Stand-in for the Audience Network SDK's Ad (com.facebook.android:audience-network-sdk, an ad
// service, not rebuilt: no ad is ever served): the ad that a listener's callbacks name.
package com.facebook.ads;

public interface Ad {
}
