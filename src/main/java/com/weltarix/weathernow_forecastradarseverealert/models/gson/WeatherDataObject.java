/*
 * Top-level forecast response: the timezone and offset, then the current, hourly and daily
 * sections and a list of alerts.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson;

import java.io.Serializable;
import java.util.List;

public class WeatherDataObject implements Serializable {
    public double offset;
    public String timezone;
    public CurrentlyObject currently;
    public HourlyObject hourly;
    public DailyObject daily;
    public List<AlertObject> alerts;
}
