/*
 * Plain holder of one day's formatted name, condition, icon and high-low temperatures.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.futureweather;

public class WeatherSummary
{
    public String weatherCondition;
    public String icon;
    public String hiLowTemp;
    public String day;
}
