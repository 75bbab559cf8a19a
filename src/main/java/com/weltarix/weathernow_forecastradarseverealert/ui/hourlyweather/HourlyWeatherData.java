/*
 * One row of the hourly list: formatted strings for an hour's forecast, or only title and
 * description for a header row, with viewType choosing which; isExpanded is observable so bound
 * views can follow it.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather;

import android.databinding.ObservableBoolean;

public class HourlyWeatherData {
    public String time;
    public String temperature;
    public String feelsLike;
    public String humidity;
    public String icon;
    public String description;
    public String windSpeed;
    public String windDirection;
    public long unixTime;
    public String summary;
    public String precipIntensity;
    public String precipPercentage;
    public String precipAndFeelsLike;
    public String uvCondition;
    public String uvValue;
    public boolean isAfterSunset;
    public ObservableBoolean isExpanded = new ObservableBoolean(false);
    public int viewType;
    public String title;
}
