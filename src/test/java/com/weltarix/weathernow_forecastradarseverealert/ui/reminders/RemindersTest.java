/*
 * Robolectric tests that drive the reminder screens end to end. They use a test forecast server,
 * Robolectric's alarm and notification records, and a second Room connection to the app's
 * database. Each test adds reminders through the list and edit screens: a place from the search
 * screen, then a departure date and a reminder date and time chosen in the pickers. It then checks
 * the stored row against the forecast that the test fetches from the same server. The tests also
 * cover the alarm set under the reminder's id, the list row, and editing, which includes a failed
 * refresh while the server is down. Further tests cover deleting, the 12-hour time setting, and
 * the notification an alarm posts together with the detailed forecast it opens. setUp must run
 * before any screen so that the server exists, and tearDown restores the RxJava error handler one
 * test replaces.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.reminders;

import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.Gson;
import com.weltarix.weathernow_forecastradarseverealert.AppTestSupport;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.dao.ReminderDao;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.models.room.ReminderEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.room.WeatherDatabase;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.RemindersCrudActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.deatiledforecast.DetailedForecastActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list.ReminderRowItem;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list.RemindersListActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list.RemindersViewModel;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.workers.AlarmReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reminders: the list, adding, editing and deleting through the edit screen with their alarms,
 * and the alarm's notification with its detailed forecast.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * Used both as the place's typed coordinates in pickPlace and in the forecast URL of
     * forecastAt, so the two must agree for the expected forecast to match.
     */
    private static final double LAT = 52.52, LNG = 13.40;

    private Application app;
    /**
     * Robolectric's record of the alarms the app schedules; the tests read, check and fire alarms
     * from it.
     */
    private ShadowAlarmManager alarms;
    private WeatherDatabase database;
    /**
     * Built on the same default preferences the app uses, so expected texts follow the same unit
     * and time settings as the screens.
     */
    private ConverterAndFormatter format;

    @Before
    public void setUp() throws Exception {
        // Called before any screen starts, so the server exists when the app first asks for a
        // forecast; forecastAt asks the same server later.
        AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        format = new ConverterAndFormatter(PreferenceManager.getDefaultSharedPreferences(app), app);
        // A second connection to the app's database, to see what the app stored. It is opened by
        // the first query, after the list screen's own query has made the database.
        database = Room.databaseBuilder(app, WeatherDatabase.class, "weather_database").allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        // Closes only the test's own connection; the app keeps its own.
        database.close();
        // Undoes the error handler that the edit test installs, so it does not carry over into
        // later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void addedReminderIsListedWithItsForecastAndAlarm() throws Exception {
        ActivityController<RemindersListActivity> list = list();
        // A new, empty database shows the no-record text instead of rows.
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.no_record_tv).getVisibility());

        RemindersCrudActivity crud = openAdd(list.get());
        pickPlace(crud, "Berlin");
        Calendar departure = day(1);
        pickDate(crud.findViewById(R.id.textInputLayout2), departure);
        // The reminder is tomorrow at 08:15; the helper first picks the day, and only then is the
        // time dialog confirmed.
        pickReminderTime(crud, day(1), 8, 15);
        // With no time setting stored, the picker is in 24-hour mode, which gives the "08:15" form
        // below.
        assertTrue(((ShadowTimePickerDialog) shadowOf(ShadowDialog.getLatestDialog())).getIs24HourView());
        assertEquals(date(day(1)) + " 08:15", reminderTime(crud));
        // Ticking this box is what makes the stored updateDaily 1.
        crud.findViewById(R.id.checkBox).performClick();
        save(crud);

        ReminderDao.LocationWithTemp stored = stored();
        assertEquals(1, stored.updateDaily);
        // The test asks the server for the forecast at the stored departure time itself, and the
        // stored temperature must equal it.
        CurrentlyObject expected = forecastAt(stored.departureTime).currently;
        assertEquals(expected.temperature, stored.temperature, 0.001);
        assertAlarmOf(stored, onlyAlarm());

        // A new list screen is built, so its row comes from what the save stored.
        View row = row(list());
        // The row reuses ids whose names differ from their content: time_tv holds the place,
        // precip_feels_tv the departure date, and the humidity fields hold the precipitation
        // percent and amount.
        assertEquals("Berlin", text(row, R.id.time_tv));
        assertEquals(date(departure), text(row, R.id.precip_feels_tv));
        assertEquals(format.temperature(expected.temperature), text(row, R.id.temp_tv));
        assertEquals(format.percent(expected.precipProbability), text(row, R.id.humidity_percent_tv));
        assertEquals(format.precipitation(expected.precipIntensity), text(row, R.id.humidity_amount_tv));
    }

    @Test
    public void editedReminderStaysWithItsNewForecastAndAlarm() throws Exception {
        addReminder(1);
        ActivityController<RemindersListActivity> list = list();
        // A tap while the list takes new rows, before they are laid out, is ignored.
        View shown = row(list);
        MutableLiveData<List<ReminderRowItem>> items = ViewModelProviders.of(list.get()).get(RemindersViewModel.class).getReminderRowItem();
        // Setting the same list again makes the list take new rows, so the view shown before is
        // stale until the next layout.
        items.setValue(items.getValue());
        // Whatever is queued before the tap (null if nothing is) must still be next after it,
        // which shows that the tap started nothing.
        Intent started = shadowOf(list.get()).peekNextStartedActivity();
        shown.performClick();
        assertSame(started, shadowOf(list.get()).peekNextStartedActivity());

        // row() measures and lays out the list first, so this tap reaches a laid-out row and opens
        // the edit screen.
        row(list).performClick();
        RemindersCrudActivity crud = AppTestSupport.next(list.get(), RemindersCrudActivity.class).get();
        // A visible delete button shows the edit screen opened on the stored reminder, not as a
        // new one.
        assertEquals(View.VISIBLE, crud.findViewById(R.id.delete_bt).getVisibility());
        assertEquals("Berlin", ((TextView) crud.findViewById(R.id.location_name_tv)).getText().toString());

        pickDate(crud.findViewById(R.id.textInputLayout2), day(2));
        pickReminderTime(crud, day(2), 9, 30);
        // Saves the new departure in two days and the reminder at 09:30 on that day.
        crud.findViewById(R.id.button).performClick();
        assertTrue(crud.isFinishing());

        // The edit refreshes the forecast for the new departure time; the reminder must survive it.
        AppTestSupport.await("the forecast of the new departure time", () -> {
            // Polls the test's connection until exactly one row has the new departure day and the
            // temperature of the forecast for that time; a second row or an old temperature keeps
            // it waiting.
            List<ReminderDao.LocationWithTemp> rows = database.getReminderDao().getAllRemindersWithLocations().blockingGet();
            return rows.size() == 1 && sameDay(rows.get(0).departureTime, day(2))
                    && rows.get(0).temperature == forecastAt(rows.get(0).departureTime).currently.temperature;
        });
        ReminderDao.LocationWithTemp stored = stored();
        Calendar remind = Calendar.getInstance();
        remind.setTimeInMillis(stored.reminderTime);
        assertTrue(sameDay(stored.reminderTime, day(2)));
        assertEquals(9, remind.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, remind.get(Calendar.MINUTE));
        // Still exactly one alarm, now at the new reminder time under the same id.
        assertAlarmOf(stored, onlyAlarm());
        assertEquals("Berlin", text(row(list()), R.id.time_tv));

        // Edited again while the server is down: the failed refresh reaches no global error handler
        // (which on a device ends the app), and the reminder stays.
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Errors that would go to RxJava's global handler are collected here, to be checked as
        // empty below.
        RxJavaPlugins.setErrorHandler(errors::add);
        // From here on, every forecast request fails.
        AppTestSupport.stopServer();
        list = list();
        row(list).performClick();
        crud = AppTestSupport.next(list.get(), RemindersCrudActivity.class).get();
        pickDate(crud.findViewById(R.id.textInputLayout2), day(3));
        // Only the departure day changes; the reminder time stays as set before.
        crud.findViewById(R.id.button).performClick();
        // The new departure is stored even though its forecast could not be fetched.
        AppTestSupport.await("the new departure day", () -> sameDay(stored().departureTime, day(3)));
        // Several settle passes give the failed request time to finish and to report anywhere it
        // would.
        for (int i = 0; i < 5; i++) AppTestSupport.settle();
        assertEquals(Collections.emptyList(), errors);
        assertEquals("Berlin", text(row(list()), R.id.time_tv));
    }

    @Test
    public void firedAlarmNotifiesAndOpensTheDetailedForecast() throws Exception {
        addReminder(1);
        ReminderDao.LocationWithTemp stored = stored();
        // Fires the only alarm, which is the one for the reminder just added.
        alarms.fireAlarm(onlyAlarm());

        // The broadcast reaches AlarmReceiver on the main thread; the notification is then built
        // and posted off it, while the main thread stays idle.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls in real time for up to 20 seconds in 20 ms steps, since the notification is posted
        // off the main thread.
        long deadline = System.currentTimeMillis() + 20000;
        while (shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // Exactly one notification, for the one fired alarm.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        WeatherDataObject expected = forecastAt(stored.departureTime);
        // The custom content view is inflated so its texts can be read like a layout.
        View content = notification.contentView.apply(app, null);
        assertEquals("Berlin", text(content, R.id.city_name_tv));
        assertEquals(format.temperature(expected.currently.temperature), text(content, R.id.temp_tv));
        // The refresh of its forecast keeps the reminder.
        assertEquals(stored.id, stored().id);
        // A list built after the refresh still shows the reminder.
        assertEquals("Berlin", text(row(list()), R.id.time_tv));

        // A second reminder fires too; the first notification still opens its own forecast.
        addReminder(2);
        // With two alarms now scheduled, this picks the one whose request code is not the first
        // reminder's id, which is the new reminder's alarm.
        alarms.fireAlarm(alarms.getScheduledAlarms().stream()
                .filter(alarm -> shadowOf(alarm.operation).getRequestCode() != stored.id).findFirst().get());
        AppTestSupport.await("the second notification", () -> shadowOf(manager).getAllNotifications().size() == 2);
        // The intent is read from the first notification, after the second one has been posted.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        WeatherDataObject shown = (WeatherDataObject) tap.getBundleExtra("weather_object").getSerializable("weather_object");
        // The forecast time is in seconds, so it must equal the first reminder's departure in
        // milliseconds divided by 1000, not the second reminder's departure a day later.
        assertEquals(stored.departureTime / 1000, shown.currently.time);
        // The screen is built from the same intent a tap on the notification would send.
        DetailedForecastActivity detail = Robolectric.buildActivity(DetailedForecastActivity.class, tap).setup().get();
        // The forecast list appears only once its data is shown, so the wait is on its visibility.
        AppTestSupport.await("the detailed forecast", () -> detail.findViewById(R.id.recycler_view).getVisibility() == View.VISIBLE);
        View screen = detail.getWindow().getDecorView();
        assertEquals(expected.currently.summary, text(screen, R.id.weather_condition_tv));
        // The day's high and low temperatures are shown as one text, joined by a space.
        assertEquals(format.temperature(expected.daily.data.get(0).temperatureHigh) + " "
                + format.temperature(expected.daily.data.get(0).temperatureLow), text(screen, R.id.hi_lo_temp_tv));
        // The departure day's 24 hours under the list's header, with its sunrise and sunset rows.
        RecyclerView.Adapter<?> hours = ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter();
        int hourRows = 0, headers = 0;
        for (int i = 0; i < hours.getItemCount(); i++) {
            // Rows of other types are counted in neither total.
            if (hours.getItemViewType(i) == 100) hourRows++;
            if (hours.getItemViewType(i) == 101) headers++;
        }
        assertEquals(24, hourRows);
        assertEquals(3, headers);
    }

    @Test
    public void deleteRemovesTheReminderAndCancelsItsAlarm() throws Exception {
        addReminder(1);
        ActivityController<RemindersListActivity> list = list();
        row(list).performClick();
        RemindersCrudActivity crud = AppTestSupport.next(list.get(), RemindersCrudActivity.class).get();
        crud.findViewById(R.id.delete_bt).performClick();

        // The alarm is cancelled right away, before the database delete below is awaited.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        AppTestSupport.await("the reminder to be deleted",
                () -> database.getReminderDao().getAllReminders().blockingGet().isEmpty());
        // A new list built after the delete is empty again.
        assertEquals(View.VISIBLE, list().get().findViewById(R.id.no_record_tv).getVisibility());
    }

    @Test
    public void reminderTimeFollowsTheTwelveHourSetting() throws Exception {
        // commit() writes the setting at once, so the edit screen opened next reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefs_key_time", false).commit();
        RemindersCrudActivity crud = openAdd(list().get());
        pickReminderTime(crud, day(1), 14, 30);
        assertFalse(((ShadowTimePickerDialog) shadowOf(ShadowDialog.getLatestDialog())).getIs24HourView());
        // 14:30 in 12-hour form is shown as "02:30 PM".
        assertEquals(date(day(1)) + " 02:30 PM", reminderTime(crud));
    }

    /** Adds a Berlin reminder through the screens, departing that many days on and reminding tomorrow 08:15. */
    private void addReminder(int departureDay) throws Exception {
        // Opens a new list screen each time, so several calls add several reminders.
        RemindersCrudActivity crud = openAdd(list().get());
        pickPlace(crud, "Berlin");
        pickDate(crud.findViewById(R.id.textInputLayout2), day(departureDay));
        pickReminderTime(crud, day(1), 8, 15);
        save(crud);
    }

    private ActivityController<RemindersListActivity> list() throws Exception {
        // The list loads from the database in the background, so setup() alone does not say
        // whether rows or the no-record text will show.
        ActivityController<RemindersListActivity> list = Robolectric.buildActivity(RemindersListActivity.class).setup();
        // Either outcome ends the wait, which covers both an empty list and a filled one.
        AppTestSupport.await("the reminders list", () -> list.get().findViewById(R.id.no_record_tv).getVisibility() == View.VISIBLE
                || ((RecyclerView) list.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        return list;
    }

    private static RemindersCrudActivity openAdd(RemindersListActivity list) {
        ArrayList<View> add = new ArrayList<>();
        // The add control is found by its content description "Add reminder", and the first match
        // is tapped.
        list.getWindow().getDecorView().findViewsWithText(add, "Add reminder", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        add.get(0).performClick();
        return AppTestSupport.next(list, RemindersCrudActivity.class).get();
    }

    /** Types the place into the Places stand-in's screen that the search field opens. */
    private static void pickPlace(RemindersCrudActivity crud, String name) {
        crud.findViewById(R.id.places_autocomplete_edit_text).performClick();
        // The search field opens the search screen for a result, and that request is taken from
        // the edit screen's record.
        ShadowActivity.IntentForResult started = shadowOf(crud).getNextStartedActivityForResult();
        AutocompleteActivity search = Robolectric.buildActivity(AutocompleteActivity.class, started.intent).setup().get();
        // The search screen's first content child holds, in order, the name, latitude and
        // longitude fields and then a confirm view at index 3.
        LinearLayout fields = (LinearLayout) search.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText(name);
        ((EditText) fields.getChildAt(1)).setText(String.valueOf(LAT));
        ((EditText) fields.getChildAt(2)).setText(String.valueOf(LNG));
        fields.getChildAt(3).performClick();
        // The search screen's result is handed back to the edit screen as the answer to its
        // request.
        shadowOf(crud).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    private static void pickDate(View field, Calendar day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0 like Calendar's, so the fields pass through
        // unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm, such as showing the next dialog, before the caller
        // reads ShadowDialog.getLatestDialog() again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickReminderTime(RemindersCrudActivity crud, Calendar day, int hour, int minute) {
        // Confirming the date on the reminder field brings up the time dialog, which is then the
        // latest dialog.
        pickDate(crud.findViewById(R.id.textInputLayout3), day);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(RemindersCrudActivity crud) throws Exception {
        crud.findViewById(R.id.button).performClick();
        // The save finishes the screen only after it completes, so isFinishing is polled rather
        // than read once.
        AppTestSupport.await("the reminder to be saved", crud::isFinishing);
    }

    private ReminderDao.LocationWithTemp stored() {
        List<ReminderDao.LocationWithTemp> rows = database.getReminderDao().getAllRemindersWithLocations().blockingGet();
        // Fails the test if the save made no row or more than one.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private ShadowAlarmManager.ScheduledAlarm onlyAlarm() {
        // Fails if an earlier alarm was kept alongside the new one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        return alarms.getScheduledAlarms().get(0);
    }

    /** The alarm wakes AlarmReceiver at the reminder's time, with the reminder, under its id. */
    private static void assertAlarmOf(ReminderDao.LocationWithTemp stored, ShadowAlarmManager.ScheduledAlarm alarm) {
        // A wake-up alarm at a wall-clock time, at exactly the stored reminder time.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(stored.reminderTime, alarm.triggerAtTime);
        // The request code is the reminder's id, which is how the notification test tells two
        // reminders' alarms apart.
        assertEquals(stored.id, shadowOf(alarm.operation).getRequestCode());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        // The alarm intent carries the type 1001 and the serialized reminder.
        assertEquals(1001, intent.getIntExtra("alarm_type", 0));
        ReminderEntity reminder = (ReminderEntity) intent.getBundleExtra("reminder_data").getSerializable("reminder_data");
        assertEquals(stored.id, reminder.id);
        assertEquals(stored.departureTime, reminder.departureTime);
    }

    /** The only row of the list. */
    private static View row(ActivityController<RemindersListActivity> list) {
        RecyclerView recycler = list.get().findViewById(R.id.recycler_view);
        // Measured and laid out at a fixed 1080 by 1920, because without a layout the RecyclerView
        // has no child views and getChildAt(0) returns null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // Fails if the list holds anything but one reminder.
        assertEquals(1, recycler.getAdapter().getItemCount());
        return recycler.getChildAt(0);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The reminder time as the edit screen shows it, under its label. */
    private static String reminderTime(RemindersCrudActivity crud) {
        // Child 1 of the input layout is the text view holding the chosen time.
        return ((TextView) crud.<ViewGroup>findViewById(R.id.textInputLayout3).getChildAt(1)).getText().toString();
    }

    /** The forecast the server stand-in gives for the place at a time, as the app asks for it. */
    private static WeatherDataObject forecastAt(long millis) throws Exception {
        // The time goes in whole seconds, and LAT and LNG go in as Java prints them, giving
        // /forecast/key/52.52,13.4,<seconds>?units=ca.
        URL url = new URL(AppTestSupport.server().url() + "/forecast/key/" + LAT + "," + LNG + "," + millis / 1000 + "?units=ca");
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
            // Parsed with a plain Gson into the app's own model, so its fields compare directly
            // with what the app stored and shows.
            return new Gson().fromJson(reader, WeatherDataObject.class);
        }
    }

    private static Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        // Keeps the current time of day and lets Calendar roll over month and year ends; for
        // example, 1 gives tomorrow at this moment.
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return day;
    }

    private static boolean sameDay(long millis, Calendar day) {
        // Two times are the same day when they format to the same dd-MM-yyyy text in the default
        // time zone, whatever their hours.
        return date(millis).equals(date(day));
    }

    private static String date(Calendar day) {
        return date(day.getTimeInMillis());
    }

    private static String date(long millis) {
        // A new formatter is made on each call and uses the default time zone, the same one the
        // Calendar values use.
        return new SimpleDateFormat("dd-MM-yyyy").format(millis);
    }
}
