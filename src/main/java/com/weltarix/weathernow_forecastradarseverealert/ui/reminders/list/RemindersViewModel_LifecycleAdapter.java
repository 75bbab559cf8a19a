/*
 * Routes lifecycle events to RemindersViewModel by direct calls. The pass for any-event handlers
 * returns at once, and only ON_START reaches getAllReminders. When a MethodCallsLogger is given,
 * approveCall must accept the method name first, so a method is not run twice for the same event.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

@SuppressWarnings("unused")
public class RemindersViewModel_LifecycleAdapter implements GeneratedAdapter {
    final RemindersViewModel mReceiver;

    RemindersViewModel_LifecycleAdapter(RemindersViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("getAllReminders", 1)) {
                mReceiver.getAllReminders();
            }
        }
    }
}
