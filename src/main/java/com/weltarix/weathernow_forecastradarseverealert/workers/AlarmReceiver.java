/*
 * Shows reminder notifications from alarm broadcasts. It first has the application's Dagger
 * component fill its injected helper, then reads an integer alarm type. For type 1001 it unpacks a
 * serialized reminder from a nested bundle and passes it to reminderNotification.
 */
package com.weltarix.weathernow_forecastradarseverealert.workers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.models.room.ReminderEntity;
import com.weltarix.weathernow_forecastradarseverealert.notification.ReminderNotification;

import javax.inject.Inject;

public class AlarmReceiver extends BroadcastReceiver {

    @Inject
    ReminderNotification reminderNotification;

    @Override
    public void onReceive(Context context, Intent intent) {
        ReferenceApp referenceApp = (ReferenceApp) context.getApplicationContext();
        // reminderNotification stays null until doInjection fills it, so this call must come
        // first.
        referenceApp.getDaggerAppComponent().doInjection(this);

        // getInt returns 0 when the key is absent, which matches neither branch, so such an intent
        // does nothing.
        int alarmType = intent.getExtras().getInt("alarm_type");
        if (alarmType == 1000) {
            // Alarm type 1000 needs no handling here
        } else if (alarmType == 1001) {
            Bundle bundle = intent.getBundleExtra("reminder_data");
            ReminderEntity reminderEntity = (ReminderEntity) bundle.getSerializable("reminder_data");

            reminderNotification.createNotification(reminderEntity);
        }

    }
}
