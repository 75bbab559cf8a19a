/*
 * Holds one set of point-in-time weather readings; the same type serves for the current conditions
 * and for each hourly entry, and is embedded in Room rows.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson;

import java.io.Serializable;

public class CurrentlyObject implements Serializable {

    public double precipIntensity, precipProbability, temperature, apparentTemperature, dewPoint, humidity,
            pressure, windSpeed, windBearing, visibility, cloudCover, ozone;
    public int uvIndex;
    public long time;
    public String icon, summary, precipType;

}
