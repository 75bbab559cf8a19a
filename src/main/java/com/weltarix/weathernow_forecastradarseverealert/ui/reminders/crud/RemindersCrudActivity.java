/*
 * Screen for creating or editing a weather reminder and scheduling its alarm. onCreate picks the
 * mode from the intent extras. With a ReminderRowItem, it builds two ReminderEntity copies, one to
 * edit and one keeping the original id, and hides the place search. Without extras, the user picks
 * a place through the autocomplete fragment. Date and time pickers write both display text and
 * millisecond values into the bound Reminder. On save, a new reminder goes through the view model,
 * and its alarm is set when the saved entity comes back through LiveData. An edit updates the
 * entity, cancels the old alarm and sets the new one at once.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud;

import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityAddReminderBinding;
import com.weltarix.weathernow_forecastradarseverealert.models.room.ReminderEntity;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.MyAlarmManager;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list.ReminderRowItem;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;
import com.weltarix.weathernow_forecastradarseverealert.workers.AlarmReceiver;

import java.util.Arrays;
import java.util.Calendar;

import javax.inject.Inject;

public class RemindersCrudActivity extends AppCompatActivity {
    @Inject
    ViewModelFactory viewModelFactory;
    private ActivityAddReminderBinding binding;
    private Reminder reminder = new Reminder();
    private ReminderCrudViewModel viewModel;
    /**
     * True only when the intent carried extras; delete, cancelAlarm and the picker writes into
     * reminderEntity all depend on it.
     */
    private boolean isEditMode = false;


    @Inject
    MyAlarmManager myAlarmManager;
    @Inject
    SharedPreferences sharedPreferences;



    private ProgressDialog progressDialog;
    /**
     * Gates the LiveData observer, so reminder entities that arrive before the user presses save
     * neither schedule an alarm nor close the screen.
     */
    private boolean isSavedClicked = false;
    /**
     * Both stay null in create mode. reminderEntity receives the picker edits, while
     * originalReminderEntity keeps the id used as the alarm's PendingIntent request code.
     */
    private ReminderEntity reminderEntity,originalReminderEntity;

    /**
     * Rebuilds the broadcast the alarm was created with, using the same AlarmReceiver target and
     * the original id as request code, so the system finds the existing PendingIntent; extras play
     * no part in that match. FLAG_UPDATE_CURRENT then swaps in the edited entity, so a rescheduled
     * alarm delivers the new data. This works only in edit mode, where originalReminderEntity is
     * set.
     */
    private void cancelAlarm(boolean isReschedule) {
        Intent intent = new Intent(this, AlarmReceiver.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("reminder_data", reminderEntity);

        intent.putExtra("alarm_type", 1001);
        intent.putExtra("reminder_data",bundle);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this,originalReminderEntity.id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

       myAlarmManager.cancelAlarm(alarmIntent);

        if (isReschedule) {
         // Reuses that same PendingIntent and fires at the form's reminder time, which is either
         // the stored time or a newly picked one.
         myAlarmManager.createOneTimeAlarm(alarmIntent,reminder.reminderTimeLong);

        }
    }

    private void initPlaceFragment() {
        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.place_autocomplete_fragment1);
        // Requests only id, coordinates and name, which covers the values the listener copies into
        // the form.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG, Place.Field.NAME));
        View view = autocompleteFragment.getView();
        final EditText searchText = view.findViewById(R.id.places_autocomplete_edit_text);
        searchText.setTextColor(Color.WHITE);



        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {

                // In create mode this is the only source of the location; if no place is picked,
                // locationName stays null and both coordinates stay 0.0.
                reminder.locationName = place.getName().toString();
                reminder.latitude = place.getLatLng().latitude;
                reminder.longitude = place.getLatLng().longitude;

            }


            @Override
            public void onError(@NonNull Status status) {

            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ((ReferenceApp) getApplication()).getDaggerAppComponent().doInjection(this);
        // This replaces the injected SharedPreferences, and the next lines replace the injected
        // MyAlarmManager, so the rest of the class uses the default preferences and a manager
        // built on this activity.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int theme = sharedPreferences.getInt("theme", 3000);

        setTheme(Utils.getTheme(theme));

        super.onCreate(savedInstanceState);
        myAlarmManager=new MyAlarmManager(this);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_reminder);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.saving));
        progressDialog.setCancelable(false);

        setSupportActionBar((Toolbar) binding.toolbar.findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.add_reminder);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding this Reminder instance makes the layout text follow every set on its observable
        // fields.
        binding.setItem(reminder);

        initPlaceFragment();
        // The factory supplies the view model's constructor arguments, and the same instance is
        // returned across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReminderCrudViewModel.class);

        if (getIntent().getExtras() != null) {
            getSupportActionBar().setTitle(R.string.edit_reminder);
            isEditMode = true;
            binding.deleteBt.setVisibility(View.VISIBLE);

            ReminderRowItem rowItem = (ReminderRowItem) getIntent().getExtras().getSerializable("reminder_data");
            // Two separate instances are built from the row item, so picker edits reach only
            // reminderEntity while originalReminderEntity keeps the values the alarm was created
            // with.
            reminderEntity=new ReminderEntity();
            reminderEntity.id=rowItem.id;
            reminderEntity.reminderTime=rowItem.reminderTimeLong;
            reminderEntity.departureTime=rowItem.departureTimeLong;
            reminderEntity.locationId=rowItem.locationId;
            reminderEntity.lastUpdateTime=rowItem.lastUpdateTimeLong;
            reminderEntity.currentWeatherId=rowItem.currentWeatherId;
            reminderEntity.completed=rowItem.completed;
            reminderEntity.updateDaily=rowItem.updateDaily;

            originalReminderEntity=new ReminderEntity();
            originalReminderEntity.id=rowItem.id;
            originalReminderEntity.reminderTime=rowItem.reminderTimeLong;
            originalReminderEntity.departureTime=rowItem.departureTimeLong;
            originalReminderEntity.locationId=rowItem.locationId;
            originalReminderEntity.lastUpdateTime=rowItem.lastUpdateTimeLong;
            originalReminderEntity.currentWeatherId=rowItem.currentWeatherId;
            originalReminderEntity.completed=rowItem.completed;
            originalReminderEntity.updateDaily=rowItem.updateDaily;

            binding.locationNameTv.setText(rowItem.locationName);
            binding.locationNameTv.setVisibility(View.VISIBLE);
            binding.textView20.setVisibility(View.VISIBLE);

            reminder.reminderTime.set(rowItem.reminderTime);
            reminder.departureTime.set(rowItem.departureTime);
            // keep the stored time so saving without picking a new one is validated and rescheduled correctly
            reminder.reminderTimeLong = rowItem.reminderTimeLong;
            AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment)
                    getSupportFragmentManager().findFragmentById(R.id.place_autocomplete_fragment1);
            // Hiding the place search means an edited reminder keeps its locationId.
            autocompleteFragment.getView().setVisibility(View.GONE);

        }

        viewModel.getOnSaveReminder().observe(this, new Observer<ReminderEntity>() {
            @Override
            public void onChanged(@Nullable final ReminderEntity reminderEntity) {
                if (isSavedClicked) {

                    Intent intent = new Intent(RemindersCrudActivity.this, AlarmReceiver.class);

                    Bundle bundle=new Bundle();
                    bundle.putSerializable("reminder_data", reminderEntity);

                    intent.putExtra("alarm_type", 1001);
                    intent.putExtra("reminder_data",bundle);

                    // The request code is the saved entity's id, which is the same value
                    // cancelAlarm later uses to find this alarm.
                    PendingIntent alarmIntent = PendingIntent.getBroadcast(RemindersCrudActivity.this, reminderEntity.id, intent, 0);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(reminderEntity.reminderTime);
                    // The Calendar only round-trips reminderTime, so the alarm fires at exactly
                    // that millisecond value.
                    myAlarmManager.createOneTimeAlarm(alarmIntent,calendar.getTimeInMillis());


                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    // The screen closes only after the saved entity returns, so the progress
                    // dialog covers the whole wait.
                    finish();
                }

            }
        });


    }



    public void onDeleteClick(View view) {
        // The delete button is shown only in edit mode, so reminderEntity is set here;
        // cancelAlarm(false) removes the alarm without setting a new one.
        viewModel.deleteReminder(reminderEntity);
        cancelAlarm(false);
        finish();

    }

    public void onDepartureDateClick(View view) {
        // The calendar starts at the current time, so only the date part of departureTimeLong
        // comes from the picker and the hour, minute and seconds stay those of now.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                reminder.departureTimeLong = calendar.getTimeInMillis();
                reminder.departureTime.set(Utils.epochToDate(calendar.getTimeInMillis(), null));
                // In edit mode the change also goes into the entity that updateReminder stores.
                if (isEditMode)
                    reminderEntity.departureTime = calendar.getTimeInMillis();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onReminderDateClick(View view) {
        final Calendar calendar = Calendar.getInstance();
        // When the setting is missing, the default true selects 24-hour display; this value drives
        // both the time picker and the formatted text.
        final boolean isMilitary = sharedPreferences.getBoolean("prefs_key_time", true);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, final int year, final int month, final int day) {

                // DatePicker months start at zero, hence month + 1: a picker month of 2 shows as
                // 3. This text is only temporary, because the time callback overwrites it.
                reminder.reminderTime.set(String.format("%s-%s-%s", day, month + 1, year));

                TimePickerDialog tpd = new TimePickerDialog(RemindersCrudActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                        // Intermediate text, replaced two lines down by the formatted value.
                        reminder.reminderTime.set(String.format("%s %d:%d", reminder.reminderTime.get(), hourOfDay, minute));

                        // set leaves seconds and milliseconds alone, so they keep the values from
                        // when the dialog opened; a reminder picked for 08:30 stores 08:30 plus
                        // those leftover seconds.
                        calendar.set(year, month, day, hourOfDay, minute);
                        reminder.reminderTimeLong = calendar.getTimeInMillis();
                        reminder.reminderTime.set(Utils.epochToDateTime(calendar.getTimeInMillis(), isMilitary, 2, null));
                        if (isEditMode)
                            reminderEntity.reminderTime = calendar.getTimeInMillis();

                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), isMilitary);
                tpd.show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }

    public void saveReminder(View view) {
        // The flag is raised before the time check, so it stays true even when the snackbar
        // rejects the time.
        isSavedClicked = true;

        if (!isEditMode) {
            // A reminder time that was never picked is 0, which is always in the past, so a new
            // reminder cannot be saved without choosing a time.
            if (reminder.reminderTimeLong<=System.currentTimeMillis()) {

                Snackbar.make(binding.getRoot(), "Reminder time cannot in the past.", Snackbar.LENGTH_SHORT).show();
            }
            else {
                // The alarm is not scheduled here; the observer in onCreate does that once the
                // saved entity arrives, and the dialog stays up until then.
                viewModel.saveReminder(reminder);
                progressDialog.show();
            }
        } else {
            if (reminder.reminderTimeLong<=System.currentTimeMillis()) {

                Snackbar.make(binding.getRoot(), "Reminder time cannot in the past.", Snackbar.LENGTH_SHORT).show();
            }
            else {
                // Edits are scheduled at once from reminder.reminderTimeLong instead of waiting
                // for a callback, and the screen closes without showing the progress dialog.
                viewModel.updateReminder(reminderEntity);
cancelAlarm(true);
finish();


            }
        }


    }
}
