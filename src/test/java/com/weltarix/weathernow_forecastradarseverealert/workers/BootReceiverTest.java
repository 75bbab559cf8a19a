/*
 * Saves two reminders through the Repository of a Dagger-injected BootReceiver, sends
 * ACTION_BOOT_COMPLETED, and matches the alarms in Robolectric's ShadowAlarmManager with the
 * stored rows. Each alarm's PendingIntent request code must be a reminder's id. Its trigger time
 * must be that reminder's reminderTime. Its intent must reach AlarmReceiver with alarm_type 1001
 * and carry the reminder in a bundle.
 */
package com.weltarix.weathernow_forecastradarseverealert.workers;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.weltarix.weathernow_forecastradarseverealert.AppTestSupport;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.models.room.ReminderEntity;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.Reminder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** After a boot, every saved reminder has its own alarm again. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootSetsTheAlarmOfEachReminder() throws Exception {
        AppTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // Two reminders saved as the edit screen saves them, whose alarms the reboot has lost.
        BootReceiver injected = new BootReceiver();
        ((ReferenceApp) app).getDaggerAppComponent().doInjection(injected);
        // A day ahead, so both reminder times lie in the future; Cairo's is one hour later, so the
        // two alarms also differ in time.
        long tomorrow = System.currentTimeMillis() + 24 * 3600 * 1000L;
        saveReminder(injected, "Berlin", 52.52, 13.40, tomorrow);
        saveReminder(injected, "Cairo", 30.04, 31.24, tomorrow + 3600 * 1000L);
        // The rows appear some time after saveReminder returns, so the count is awaited.
        AppTestSupport.await("both reminders to be saved", () -> reminders(injected).size() == 2);
        // Read back to learn the ids the database assigned, which the alarms are matched by.
        List<ReminderEntity> reminders = reminders(injected);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        AppTestSupport.await("an alarm for each reminder", () -> alarms.getScheduledAlarms().size() == 2);
        // Keyed by request code; the size of 2 checked below proves the two alarms use different
        // codes.
        Map<Integer, ShadowAlarmManager.ScheduledAlarm> byRequestCode = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            byRequestCode.put(shadowOf(alarm.operation).getRequestCode(), alarm);
        }
        assertEquals(2, byRequestCode.size());
        for (ReminderEntity reminder : reminders) {
            ShadowAlarmManager.ScheduledAlarm alarm = byRequestCode.get(reminder.id);
            // Exact equality: the alarm must fire at the stored reminderTime itself.
            assertEquals(reminder.reminderTime, alarm.triggerAtTime);
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
            assertEquals(1001, intent.getIntExtra("alarm_type", 0));
            // The reminder travels as a Serializable inside a Bundle extra, with both stored under
            // the key reminder_data.
            ReminderEntity sent = (ReminderEntity) intent.getBundleExtra("reminder_data").getSerializable("reminder_data");
            assertEquals(reminder.id, sent.id);
        }
    }

    private static List<ReminderEntity> reminders(BootReceiver injected) {
        return injected.repository.getAllReminders().subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Departure and reminder time get the same value; the name and coordinates are the only other
     * fields set.
     */
    private static void saveReminder(BootReceiver injected, String name, double latitude, double longitude, long time) {
        Reminder reminder = new Reminder();
        reminder.locationName = name;
        reminder.latitude = latitude;
        reminder.longitude = longitude;
        reminder.departureTimeLong = time;
        reminder.reminderTimeLong = time;
        injected.repository.saveReminder(reminder);
    }
}
