package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather;

/**
 * The main screen's current weather and its details card, as display text. showSunriseTime picks
 * which of sunriseTime and sunsetTime the card shows; moonPhaseDouble picks the moon icon.
 */
public class MainWeatherData {
    public String locationName;
    public String time;
    public String temperature;
    public String apparentTemperature;
    public String highTemp;
    public String lowTemp;
    public String weatherCondition;
    public String summary;
    public String cloudCover;
    public String dewPoint;
    public String humidity;
    public String precipIntensity;
    public String precipProbability;
    public String pressure;
    public String visibility;
    public String uvIndex;
    public String uvCondition;
    public String windSpeed;
    public String windBearing;
    public String moonPhase;
    public double moonPhaseDouble;
    public String sunPosition;
    public String sunriseTime;
    public String sunsetTime;
    public boolean showSunriseTime;
}
