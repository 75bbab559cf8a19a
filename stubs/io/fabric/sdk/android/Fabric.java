// Stand-in for Fabric (io.fabric.sdk.android, not served): holds the kits the app starts.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static Fabric instance;

    private final List<Kit> kits;

    private Fabric(Kit[] kits) {
        this.kits = Arrays.asList(kits);
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        instance = new Fabric(kits);
        return instance;
    }

    /**
     * The started kit of that class, or null when Fabric.with didn't start one.
     */
    public static synchronized <T extends Kit> T getKit(Class<T> kitClass) {
        if (instance != null) {
            for (Kit kit : instance.kits) {
                if (kitClass.isInstance(kit)) {
                    return kitClass.cast(kit);
                }
            }
        }
        return null;
    }
}
