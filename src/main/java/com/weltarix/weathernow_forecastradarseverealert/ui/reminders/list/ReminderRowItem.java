/*
 * Carries one reminder row: weather readings already formatted as display strings, next to the raw
 * millisecond times, coordinates and ids they came from. It is Serializable so the list screen can
 * pass a tapped row whole to the edit screen as an Intent extra.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list;

import java.io.Serializable;

@SuppressWarnings({"CanBeFinal", "WeakerAccess"})
public class ReminderRowItem implements Serializable {
    public String apparentTemperature;
    public String temperature;
    public String departureTime;
    public String dewPoint;
    public String humidity;
    public String lastUpdateTime;
    public String precipIntensity;
    public String precipProbability;
    public String reminderTime;
    public String windSpeed;
    public String windBearing;
    public String uvCondition;
    public String uvIndex;
    public String summary;
    public int updateDaily;
    public double latitude;
    public int locationId;
    public String locationName;
    public double longitude;
    // Raw value behind reminderTime; the two fields after it do the same for departureTime and
    // lastUpdateTime.
    public long reminderTimeLong;
    public long departureTimeLong;
    public long lastUpdateTimeLong;
    public String icon;
    public int completed;
    public int currentWeatherId;
    public int id;
}
