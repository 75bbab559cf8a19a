/*
 * Groups a summary and icon with an ordered list of hourly readings, each a CurrentlyObject.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson;

import java.io.Serializable;
import java.util.List;

public class HourlyObject implements Serializable {
    public String icon, summary;
    public List<CurrentlyObject> data;
}
