/*
 * Restores the app's scheduled work after device boot. It injects its dependencies and shows the
 * forecast notification unless the preference turns it off. It then loads every stored reminder on
 * an IO thread and schedules a one-time alarm for each. Each alarm targets AlarmReceiver with
 * alarm type 1001 and the reminder serialized in a nested bundle, which is the exact shape
 * AlarmReceiver unpacks. Any action other than boot completed is ignored.
 */
package com.weltarix.weathernow_forecastradarseverealert.workers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.models.room.ReminderEntity;
import com.weltarix.weathernow_forecastradarseverealert.notification.ForecastNotification;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.MyAlarmManager;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class BootReceiver extends BroadcastReceiver {

    @Inject
    ForecastNotification forecastNotification;

    @Inject
    Repository repository;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    MyAlarmManager myAlarmManager;

    @Override
    public void onReceive(final Context context, Intent intent) {
        ReferenceApp referenceApp = (ReferenceApp) context.getApplicationContext();
        // All four fields are null until this call, so it has to precede every use below.
        referenceApp.getDaggerAppComponent().doInjection(this);
        if (Objects.requireNonNull(intent.getAction()).equals(Intent.ACTION_BOOT_COMPLETED)) {

            // The preference defaults to true, so the notification is shown when the key has never
            // been written.
            boolean notification = sharedPreferences.getBoolean("prefs_key_notification", true);
            if (notification) {
                forecastNotification.createNotification();
            }

            // subscribeOn(Schedulers.io()) runs the reminder query off the main thread. onReceive
            // returns without waiting, and accept schedules the alarms later on that IO thread.
            repository.getAllReminders()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<List<ReminderEntity>>() {
                        @Override
                        public void accept(List<ReminderEntity> reminders) throws Exception {
                            // An empty list schedules nothing. Each reminder gets its own intent
                            // and bundle, so one alarm's extras never carry another reminder's
                            // data.
                            for (ReminderEntity reminder : reminders) {
                                // Creating intent
                                Intent myIntent = new Intent(context, AlarmReceiver.class);
                                // Passing reminder data to the intent
                                Bundle sendBundle = new Bundle();
                                sendBundle.putSerializable("reminder_data", reminder);
                                // 1001 is the type that AlarmReceiver routes to
                                // reminderNotification; type 1000 is dropped there.
                                myIntent.putExtra("alarm_type", 1001);
                                myIntent.putExtra("reminder_data", sendBundle);

                                // The reminder id is the request code, as RemindersCrudActivity
                                // uses it, so every reminder keeps its own alarm.
                                PendingIntent pendingIntent = PendingIntent
                                        .getBroadcast(context, reminder.id, myIntent, 0);
                                // Creating a calendar object corresponding to the reminder time
                                Calendar calendar = Calendar.getInstance();
                                long timeInMillis = reminder.reminderTime;
                                calendar.setTimeInMillis(timeInMillis);
                                // reminderTime is passed as the trigger time in milliseconds, the
                                // same unit setTimeInMillis uses above; how the alarm is set is
                                // left to MyAlarmManager.
                                myAlarmManager.createOneTimeAlarm(pendingIntent, reminder.reminderTime);
                            }
                        }
                    });
        }


    }
}
