// Stand-in for WorkManager's alpha Constraints (work-runtime 1.0.0-alpha, not served).
package androidx.work;

public final class Constraints {

    /**
     * Null when the work needs no network.
     */
    final NetworkType requiredNetworkType;

    private Constraints(Builder builder) {
        requiredNetworkType = builder.requiredNetworkType;
    }

    public static final class Builder {
        private NetworkType requiredNetworkType;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            requiredNetworkType = networkType;
            return this;
        }

        public Constraints build() {
            return new Constraints(this);
        }
    }
}
