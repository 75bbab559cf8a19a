/*
 * Holds one alert's title, description, link and two time values, serializable as a whole.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson;

import java.io.Serializable;

public class AlertObject implements Serializable {

    public String title, description, uri;
    public double expires, time;

}
