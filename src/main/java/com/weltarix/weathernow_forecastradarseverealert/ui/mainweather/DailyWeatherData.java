/*
 * One list row. viewType picks daily row, header or update footer.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather;

public class DailyWeatherData {
    public String day;
    public String temperature;
    public String summary;
    public String icon;
    public int viewType;
    public long time;
    public String description;
    public String title;
}
