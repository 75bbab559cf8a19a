package com.weltarix.weathernow_forecastradarseverealert.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Turns the server's values (units=ca: °C, km/h, hPa, mm/h, km, and 0-1 fractions) into display
 * text in the units picked in the settings. The preferences are read on every call, so a unit
 * changed while the app runs shows on the next format.
 */
public class ConverterAndFormatter {

    private SharedPreferences sharedPreferences;

    public ConverterAndFormatter(SharedPreferences sharedPreferences, Context context) {
        this.sharedPreferences = sharedPreferences;
    }

    public String cloudCover(double cloudCover) {
        return Utils.getFormattedCloudCover(cloudCover);
    }

    /**
     * Input in kilometres; whole km or mi, e.g. 10 gives "10 km" or "6 mi".
     */
    @SuppressLint("DefaultLocale")
    public String distance(double distance) {
        int unit = unit("prefs_key_distance");
        String sign = unit == Utils.DISTANCE_MI ? "mi" : "km";
        return String.format("%d %s", Utils.distanceConverter(distance, unit), sign);
    }

    public String getDayName(long time) {
        return Utils.getDayName(time);
    }

    public String millisecondsToDate(long time, String zone) {
        return Utils.epochToDate(time, zone);
    }

    /**
     * Day first, as the reminder screen writes it, e.g. "05-03-2019 14:30".
     */
    public String millisecondsToDateTime(long time, String zone) {
        return Utils.epochToDateTime(time, is24Hours(), 2, zone);
    }

    public String moonPhase(double moonPhase) {
        return Utils.getFormattedMoonPhase(moonPhase);
    }

    /**
     * Input is a 0-1 fraction, e.g. 0.45 gives "45%".
     */
    public String percent(double fraction) {
        return Utils.roundOff(fraction * 100) + "%";
    }

    /**
     * Input in mm/h, e.g. 1.26 gives "1.3 mm", "0.05 in" or "0.13 cm".
     */
    @SuppressLint("DefaultLocale")
    public String precipitation(double precipitation) {
        int unit = unit("prefs_key_precipitation");
        double converted = Utils.precipitationIntensityConverter(precipitation, unit);
        switch (unit) {
            case Utils.PRECIPITATION_IN:
                return String.format("%.2f in", converted);
            case Utils.PRECIPITATION_CM:
                return String.format("%.2f cm", converted);
            default:
                return String.format("%.1f mm", converted);
        }
    }

    /**
     * Input in hPa, e.g. 1013.25 gives "1013 hPa", "14.7 psi", "101.3 kPa", "760 mmHg" or
     * "1.00 atm".
     */
    @SuppressLint("DefaultLocale")
    public String pressure(double pressure) {
        int unit = unit("prefs_key_pressure");
        double converted = Utils.pressure(pressure, unit);
        switch (unit) {
            case Utils.PRESSURE_PSI:
                return String.format("%.1f psi", converted);
            case Utils.PRESSURE_KPA:
                return String.format("%.1f kPa", converted);
            case Utils.PRESSURE_MMHG:
                return Utils.roundOff(converted) + " mmHg";
            case Utils.PRESSURE_ATM:
                return String.format("%.2f atm", converted);
            default:
                return Utils.roundOff(converted) + " hPa";
        }
    }

    /**
     * Input in km/h, rounded, e.g. 36 gives "36 km/h", "22 mph", "19 kn" or "10 m/s".
     */
    public String speed(double speed) {
        int unit = unit("prefs_key_speed");
        String sign;
        switch (unit) {
            case Utils.SPEED_MILES_PER_HOUR:
                sign = " mph";
                break;
            case Utils.SPEED_KNOTS:
                sign = " kn";
                break;
            case Utils.SPEED_METER_PER_SECOND:
                sign = " m/s";
                break;
            default:
                sign = " km/h";
        }
        return Utils.roundOff(Utils.speedConverter(speed, unit)) + sign;
    }

    /**
     * Input in °C, e.g. 21.3 gives "21°", or "70°" with Fahrenheit picked.
     */
    public String temperature(double temperature) {
        if (unit("prefs_key_temperature") == 2)
            return Utils.centigradeToFahrenheit(temperature) + "°";
        return Utils.roundOff(temperature) + "°";
    }

    /**
     * Seconds or milliseconds, shown in the given zone (a null zone is the device's). While the
     * main screen's toggle asks for the device's time zone, that one is used for every time.
     */
    public String time(long time, String zone) {
        if (sharedPreferences.getBoolean("local_timezone", false))
            zone = null;
        return Utils.epochToTime(time, is24Hours(), zone);
    }

    /**
     * The day of a time in seconds or milliseconds, e.g. "Thursday, 17 Dec", in the zone that
     * time(time, zone) shows it in.
     */
    @SuppressLint("SimpleDateFormat")
    public String date(long time, String zone) {
        // As Utils' epoch functions do: no zone, or one ending in "1", is the device's.
        if (sharedPreferences.getBoolean("local_timezone", false) || zone == null || zone.isEmpty() || zone.endsWith("1"))
            zone = Time.getCurrentTimezone();
        SimpleDateFormat format = new SimpleDateFormat("EEEE, dd MMM");
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(time < 1000000000000L ? time * 1000 : time);
    }

    public String todaysDate() {
        return Utils.getFriendlyTodayString();
    }

    public String uVIndexCondition(int uvIndex) {
        return Utils.uvIndexCondition(uvIndex);
    }

    public String windDirection(double windBearing) {
        return Utils.getFormattedWindDirection(windBearing);
    }

    private boolean is24Hours() {
        return sharedPreferences.getBoolean("prefs_key_time", true);
    }

    /**
     * The unit lists store their choice as a string, "1" being the server's own unit.
     */
    private int unit(String key) {
        return Integer.parseInt(sharedPreferences.getString(key, "1"));
    }
}
