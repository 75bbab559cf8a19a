// Stand-in for WorkManager's alpha ExistingPeriodicWorkPolicy (work-runtime 1.0.0-alpha, not served).
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    /**
     * The running schedule of that name stops and the new request takes its place.
     */
    REPLACE,
    /**
     * A running schedule of that name stays and the new request is dropped.
     */
    KEEP
}
