// Stand-in for the Audience Network SDK's AdSettings (an ad service, not rebuilt: no ad is ever
// served): the test devices are only kept here.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {

    private static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
