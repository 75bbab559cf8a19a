// Stand-in for WorkManager's alpha PeriodicWorkRequest (work-runtime 1.0.0-alpha, not served).
package androidx.work;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the repeat interval exactly as given, while WorkManager raises any interval below fifteen
 * minutes to that minimum.
 */
public final class PeriodicWorkRequest {

    final Class<? extends Worker> workerClass;
    final long intervalMillis;
    final Set<String> tags;
    final Constraints constraints;

    private PeriodicWorkRequest(Builder builder) {
        workerClass = builder.workerClass;
        intervalMillis = builder.intervalMillis;
        tags = builder.tags;
        constraints = builder.constraints;
    }

    public static final class Builder {
        private final Class<? extends Worker> workerClass;
        private final long intervalMillis;
        private final Set<String> tags = new HashSet<>();
        private Constraints constraints = new Constraints.Builder().build();

        public Builder(Class<? extends Worker> workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
            this.workerClass = workerClass;
            intervalMillis = repeatIntervalTimeUnit.toMillis(repeatInterval);
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public Builder setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return this;
        }

        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
