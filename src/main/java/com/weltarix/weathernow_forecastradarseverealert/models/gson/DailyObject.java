/*
 * Groups a week-level summary and icon with a list of per-day detail records; DailyWeatherEntity
 * stores one detail per row and copies the summary and icon beside it.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson;

import java.io.Serializable;
import java.util.List;

public class DailyObject implements Serializable {
    public String icon, summary;
    public List<DailyDetailObject> data;

    /**
     * One day's readings, embedded in DailyWeatherEntity, so its field names become column names
     * there.
     */
    public static class DailyDetailObject implements Serializable {
        public double temperatureHigh, temperatureLow, apparentTemperatureHigh, apparentTemperatureLow,
                precipProbability, precipIntensity, dewPoint, humidity, pressure, windSpeed, windBearing,
                visibility, cloudCover, ozone, moonPhase;
        public int uvIndex;
        public long time, sunriseTime, sunsetTime, temperatureHighTime, temperatureLowTime;
        public String icon, summary, precipType;
    }
}
