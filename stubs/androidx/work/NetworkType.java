// Stand-in for WorkManager's alpha NetworkType (work-runtime 1.0.0-alpha, not served).
package androidx.work;

public enum NetworkType {
    /**
     * Work runs only while a network is connected.
     */
    CONNECTED
}
