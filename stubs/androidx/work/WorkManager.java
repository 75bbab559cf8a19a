// Stand-in for WorkManager's alpha API (android.arch.work:work-runtime 1.0.0-alpha, not served).
// Runs each unique periodic request on a background thread: at once, then every period, each run
// waiting for a connected network when the constraints ask for one. RETRY runs again after an
// exponential back-off (30 s, doubling, at most 5 h), as the library's default.
package androidx.work;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class WorkManager {

    private static final long BACKOFF_MILLIS = 30_000;
    private static final long MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000;
    /**
     * How often a run waiting for the network checks it again.
     */
    private static final long NETWORK_CHECK_MILLIS = 10_000;

    private static WorkManager instance;

    private final Context context;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "WorkManager");
                    thread.setDaemon(true);
                    return thread;
                }
            });
    private final Map<String, Schedule> uniqueWork = new HashMap<>();

    private WorkManager(Context context) {
        this.context = context;
    }

    /**
     * One WorkManager a process, bound to its application: a new application (as each Robolectric
     * test has) stops the schedules of the one before.
     */
    public static synchronized WorkManager getInstance() {
        Context application = currentApplication();
        if (instance == null || instance.context != application) {
            if (instance != null) {
                instance.executor.shutdownNow();
            }
            instance = new WorkManager(application);
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("WorkManager finds no application", e);
        }
    }

    public synchronized void enqueueUniquePeriodicWork(String uniqueWorkName,
                                                       ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy,
                                                       PeriodicWorkRequest periodicWork) {
        Schedule running = uniqueWork.get(uniqueWorkName);
        if (running != null) {
            if (existingPeriodicWorkPolicy == ExistingPeriodicWorkPolicy.KEEP) {
                return;
            }
            running.cancel();
        }
        Schedule schedule = new Schedule(periodicWork);
        uniqueWork.put(uniqueWorkName, schedule);
        schedule.runIn(0);
    }

    public synchronized void cancelAllWorkByTag(String tag) {
        Iterator<Schedule> schedules = uniqueWork.values().iterator();
        while (schedules.hasNext()) {
            Schedule schedule = schedules.next();
            if (schedule.request.tags.contains(tag)) {
                schedule.cancel();
                schedules.remove();
            }
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The runs of one enqueued request. A run under way when it is cancelled ends, and no other
     * follows.
     */
    private class Schedule implements Runnable {
        final PeriodicWorkRequest request;
        private ScheduledFuture<?> next;
        private boolean cancelled;
        private int retries;

        Schedule(PeriodicWorkRequest request) {
            this.request = request;
        }

        synchronized void runIn(long delayMillis) {
            if (!cancelled && !executor.isShutdown()) {
                next = executor.schedule(this, delayMillis, TimeUnit.MILLISECONDS);
            }
        }

        synchronized void cancel() {
            cancelled = true;
            if (next != null) {
                next.cancel(false);
            }
        }

        @Override
        public void run() {
            if (context != currentApplication()) {
                // The application is gone (a Robolectric test ended): so are its schedules.
                executor.shutdownNow();
                return;
            }
            if (request.constraints.requiredNetworkType == NetworkType.CONNECTED && !isNetworkConnected()) {
                runIn(NETWORK_CHECK_MILLIS);
                return;
            }
            Worker.Result result;
            try {
                Worker worker = request.workerClass.newInstance();
                worker.applicationContext = context;
                result = worker.doWork();
            } catch (Exception e) {
                Timber.e(e, "%s failed", request.workerClass.getName());
                result = Worker.Result.FAILURE;
            }
            if (result == Worker.Result.RETRY) {
                runIn(Math.min(BACKOFF_MILLIS << Math.min(retries++, 20), MAX_BACKOFF_MILLIS));
            } else {
                retries = 0;
                runIn(request.intervalMillis);
            }
        }
    }
}
