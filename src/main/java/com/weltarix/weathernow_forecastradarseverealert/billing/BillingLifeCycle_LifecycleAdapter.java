package com.weltarix.weathernow_forecastradarseverealert.billing;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * <p>Generated adapter class for LifecycleObserver.</p>
 * <p>
 * The following methods will be included in this class:
 * <ul>
 *     <li>Class onResume: {@link BillingLifeCycle#create()}</li>
 *     <li>Class onDestroy: {@link BillingLifeCycle#destroy()}</li>
 *     <li>Class onPause: {@link BillingLifeCycle#pause()}</li>
 * </ul>
 * </p>
 */
public class BillingLifeCycle_LifecycleAdapter implements GeneratedAdapter {
    final BillingLifeCycle mReceiver;

    BillingLifeCycle_LifecycleAdapter(BillingLifeCycle receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // ON_ANY calls return at once because no method handles every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is present, it approves each method name once. A method reachable
            // through more than one adapter therefore runs only once per event.
            if (!hasLogger || logger.approveCall("create", 1)) {
                mReceiver.create();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("destroy", 1)) {
                mReceiver.destroy();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("pause", 1)) {
                mReceiver.pause();
            }
            return;
        }
    }
}
