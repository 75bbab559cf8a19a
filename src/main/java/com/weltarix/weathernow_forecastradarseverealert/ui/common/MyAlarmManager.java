/*
 * Wraps the system AlarmManager, fetched once in the constructor, so callers can schedule or
 * cancel RTC_WAKEUP alarms with PendingIntents. One-time alarms fire at the given wall-clock time.
 * The repeating alarm builds its own broadcast to AlarmReceiver, with alarm_type 1000, and repeats
 * it once a day.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.weltarix.weathernow_forecastradarseverealert.workers.AlarmReceiver;

import java.util.Calendar;

public class MyAlarmManager {
    private Context context;
    private AlarmManager alarmMgr;
    public MyAlarmManager(Context context){
        this.context = context;
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    }
    public void createInExactAlarm(PendingIntent pendingIntent , long triggerTimeinMillis){


    }
    /**
     * triggerTimeinMillis is epoch time in milliseconds, and RTC_WAKEUP wakes the device when that
     * time comes.
     */
    public void createOneTimeAlarm(PendingIntent pendingIntent , long triggerTimeinMillis){
        alarmMgr.set(AlarmManager.RTC_WAKEUP, triggerTimeinMillis,
                pendingIntent);

    }
    /**
     * The PendingIntent must match the one used to schedule the alarm, or nothing is cancelled.
     */
    public void cancelAlarm(PendingIntent pendingIntent){
        alarmMgr.cancel(pendingIntent);
    }
    public void createRepeatingAlarm(PendingIntent pendingIntent , long triggerTimeinMillis){
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("alarm_type", 1000);
        // With request code 0 and flags 0, a later call gets back the matching PendingIntent, so
        // setRepeating replaces the earlier daily alarm instead of adding a second one.
        PendingIntent pendingIntentOfServices = PendingIntent.getBroadcast(context, 0, intent, 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The first trigger is the next 08:00:00: a call at 14:25:10 gives 08:00:00 the next day.
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The "<=" also pushes a call made at exactly 08:00:00.000 on to the next day.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis())
            calendar.add(Calendar.DAY_OF_MONTH, 1);

        // INTERVAL_DAY repeats every 24 hours from the first trigger.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntentOfServices);

    }



}
