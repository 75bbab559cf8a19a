// Stand-in for WorkManager's alpha Worker (android.arch.work:work-runtime 1.0.0-alpha, not served):
// a no-arg constructor, the application context and doWork() answering a Result.
package androidx.work;

import android.content.Context;
import android.support.annotation.NonNull;

public abstract class Worker {

    public enum Result {
        SUCCESS, FAILURE, RETRY
    }

    /**
     * Set by WorkManager before doWork runs.
     */
    Context applicationContext;

    public final Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Runs on WorkManager's background thread.
     */
    @NonNull
    public abstract Result doWork();
}
