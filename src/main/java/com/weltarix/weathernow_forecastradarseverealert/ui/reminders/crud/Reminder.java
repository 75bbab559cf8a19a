/*
 * Mutable form state for a reminder being created or edited: the observable fields drive the
 * data-bound text, while the long times and coordinates hold the values read at save time.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class Reminder {

     public ObservableField<String> departureTime=new ObservableField<>();
     public ObservableField<String> reminderTime=new ObservableField<>();
    public long departureTimeLong,reminderTimeLong;
     public ObservableBoolean isAutoUpdateChecked=new ObservableBoolean(false);

 public String locationName;
public double latitude,longitude;

}
