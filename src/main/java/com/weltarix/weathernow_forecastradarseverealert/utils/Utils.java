/*
 * Static helpers for the weather screens: they turn coordinates into a place name, epoch values
 * into relative or zone-formatted date strings, and metric readings into the unit the user picked.
 * They also map conditions such as UV index, cloud cover, moon phase, wind bearing and condition
 * icon codes to labels and colours. Other helpers keep per-widget location ids and a one-shot demo
 * flag in SharedPreferences, schedule the periodic UpdateDataWorker through WorkManager, animate
 * views open and shut, post notifications and open settings or store pages. The class holds no
 * mutable state; shared state lives in the preferences that callers pass in or that are opened by
 * name. Every epoch helper reads a value below 1,000,000,000,000 as seconds and scales it to
 * milliseconds.
 */
package com.weltarix.weathernow_forecastradarseverealert.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.graphics.Palette;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Toast;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.crashlytics.android.Crashlytics;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherData;
import com.weltarix.weathernow_forecastradarseverealert.workers.UpdateDataWorker;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * All members are static, so callers use them without an instance.
 */
public class Utils {
    /**
     * Durations in milliseconds for getTimeAgo; DAY is 86,400,000, which still fits in an int.
     */
    private static final int SECOND = 1000;
    private static final int MINUTE = 60 * SECOND;
    private static final int HOUR = 60 * MINUTE;
    private static final int DAY = 24 * HOUR;

    /**
     * Distance unit codes read by distanceConverter; kilometres is the base unit, so input values
     * must already be in km.
     */
    public static final int DISTANCE_KM = 1;
    public static final int DISTANCE_MI = 2;

    /**
     * Speed unit codes read by speedConverter; input values must be in km/h.
     */
    public static final int SPEED_KILO_METERS_PER_HOUR = 1;
    public static final int SPEED_MILES_PER_HOUR = 2;
    public static final int SPEED_KNOTS = 3;
    public static final int SPEED_METER_PER_SECOND = 4;

    /**
     * Pressure unit codes read by pressure; input values must be in hPa.
     */
    public static final int PRESSURE_HPA = 1;
    public static final int PRESSURE_PSI = 2;
    public static final int PRESSURE_KPA = 3;
    public static final int PRESSURE_MMHG = 4;
    public static final int PRESSURE_ATM = 5;

    /**
     * Precipitation unit codes read by precipitationIntensityConverter; input is in mm, and the
     * codes are not in size order (centimetres is 3, inches is 2).
     */
    public static final int PRECIPITATION_MM = 1;
    public static final int PRECIPITATION_CM = 3;
    public static final int PRECIPITATION_IN = 2;

    /**
     * The error consumer of a stream whose failure has nowhere to show: it is logged instead of
     * ending the app.
     */
    public static final Consumer<Throwable> LOG_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            Crashlytics.logException(throwable);
        }
    };


    /**
     * Returns a short place name for the coordinates. It takes the first non-null address from the
     * geocoder's list, checking indexes in order, and names it with getLocationFromAddress. When
     * the lookup throws IOException or returns an empty list, it logs an exception carrying the
     * coordinates and returns "Unknown Location".
     */
    public static String getLocationName(Context context, double lat, double lng) {
        String locationName = null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addressList;
            // Asks for at most 5 candidates. The platform call blocks while addresses are looked
            // up, so callers running off the main thread avoid stalling the UI.
            addressList = geocoder.getFromLocation(lat, lng, 5);
            if (addressList.size() > 0) {
                Address address = addressList.get(0);
                if (address != null) {
                    locationName = getLocationFromAddress(address);
                } else if (addressList.get(1) != null) {
                    address = addressList.get(1);
                    locationName = getLocationFromAddress(address);

                } else if (addressList.get(2) != null) {
                    address = addressList.get(2);
                    locationName = getLocationFromAddress(address);

                } else if (addressList.get(3) != null) {
                    address = addressList.get(3);
                    locationName = getLocationFromAddress(address);

                } else if (addressList.get(4) != null) {
                    address = addressList.get(4);
                    locationName = getLocationFromAddress(address);

                } else
                    locationName = addressList.get(0).getLocality();
                return locationName;
            }

        } catch (IOException ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }

        // Reached only when no address was found or the lookup failed; the coordinates go into the
        // message so that failing spots can be traced in the crash log.
        Exception exception = new Exception("Location undefined, lat " + lat + " lng "
                + lng);
        Crashlytics.logException(exception);
        return "Unknown Location";
    }

    /**
     * Prefers the finest-grained name: an address with no sub-locality but with a sub-admin area
     * returns the sub-admin area, and one with none of the three returns "Unknown Location".
     */
    private static String getLocationFromAddress(Address address) {
        String location;
        if (address.getSubLocality() != null)
            location = address.getSubLocality();
        else if (address.getSubAdminArea() != null)
            location = address.getSubAdminArea();
        else if (address.getLocality() != null)
            location = address.getLocality();
        else
            location = "Unknown Location";
        return location;
    }

    /**
     * Reads the location id saved for one home-screen widget. The key is "widget_location_id" plus
     * the widget id, so widget 7 uses "widget_location_id7". A widget with nothing saved gets 1.
     */
    public static int getWidgetLocationId(Context context, int appWidgetId) {
        int locationId;
        SharedPreferences sharedPreferences = context.getSharedPreferences("widget_data", Context
                .MODE_PRIVATE);
        locationId = sharedPreferences.getInt("widget_location_id" + appWidgetId, 1);
        return locationId;
    }

    /**
     * Writes under the same "widget_data" file and key scheme that getWidgetLocationId reads.
     * apply() stores the value asynchronously, but the in-memory preferences see it at once.
     */
    public static void saveWidgetLocationId(int locationId, Context context, int appWidgetId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("widget_data", Context
                .MODE_PRIVATE);
        sharedPreferences.edit().putInt("widget_location_id" + appWidgetId, locationId).apply();

    }

    /**
     * Maps an integer UV index to a band: 0 to 2 is Low, 3 to 5 Moderate, 6 to 7 High, 8 to 10
     * Very High and 11 or more Extreme. Negative values fall into Low.
     */
    public static String uvIndexCondition(int uvIndex) {
        String condition;
        if (uvIndex <= 2)
            condition = "Low";
        else if (uvIndex <= 5)
            condition = "Moderate";
        else if (uvIndex <= 7)
            condition = "High";
        else if (uvIndex <= 10)
            condition = "Very High";
        else
            condition = "Extreme";

        return condition;
    }

    /**
     * Maps the stored theme code to a style resource; any code other than the four listed gets the
     * default AppTheme.
     */
    @StyleRes
    public static int getTheme(int theme) {
        switch (theme) {
            case 3000: // default
                return R.style.AppTheme;
            case 3003: // light
                return R.style.AppTheme_Light;
            case 3002: // dark
                return R.style.AppTheme_Dark;
            case 3001: // amoled
                return R.style.AppTheme_Amoled;
            default:
                return R.style.AppTheme;
        }
    }

    /**
     * Picks a colour from the bitmap for the given theme code. Palette.generate runs synchronously
     * on the calling thread. Code 3003 takes the light muted swatch and 3000 to 3002 take the dark
     * muted one. Either call returns windowColor when the image has no such swatch, and any other
     * code leaves windowColor unchanged.
     */
    public static int getPalletColour(Bitmap bitmap, Context context, int theme) {
        int color = 0;
        Palette palette = Palette.from(bitmap).generate();
        Resources resources = context.getResources();
        color = resources.getColor(R.color.windowColor);
        switch (theme) {
            case 3003:
                color = palette.getLightMutedColor(color);
                break;
            case 3000:
            case 3001:
            case 3002:
                color = palette.getDarkMutedColor(color);
                break;
        }
        return color;
    }

    /**
     * Formats the current moment as the full weekday name, a two-digit day and the short month
     * name, using the device's default locale and time zone.
     */
    public static String getFriendlyTodayString() {
        long todayDate = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, dd MMM");
        return simpleDateFormat.format(todayDate);
    }

    /**
     * Provides human-readable time difference between the provided time and the current time.
     *
     * @param epochTime Unix time in seconds or milliseconds
     * @return Human readable time difference as a String, or null for a future or non-positive time.
     */
    public static String getTimeAgo(long epochTime) {
        if (epochTime < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            epochTime *= 1000;
        }

        // Reads the clock through getCurrentTime, so every relative time here is measured against
        // the same source.
        long time = getCurrentTime();
        if (time < epochTime || epochTime <= 0) {
            return null;
        }
        long difference = time - epochTime;
        if (difference < MINUTE) {
            return "Just now";
        }
        if (difference < 2 * MINUTE) {
            return "A minute ago";
        }
        // For example, 49 minutes gives "49 minutes ago", while anything from 50 up to 89 minutes
        // rounds to "An hour ago".
        if (difference < 50 * MINUTE) {
            return difference / MINUTE + " minutes ago";
        }
        if (difference < 90 * MINUTE) {
            return "An hour ago";
        }
        // Hours come from integer division, so 5 hours 40 minutes gives "5 hours ago".
        if (difference < 24 * HOUR) {
            return difference / HOUR + " hours ago";
        }
        if (difference < 48 * HOUR) {
            return "Yesterday";
        }
        // Days are also truncated: 3.5 days gives "3 days ago", and anything from 48 hours up to
        // 72 hours gives "2 days ago".
        return difference / DAY + " days ago";
    }

    /**
     * Expects a sunrise that comes after the sunset, such as the next morning's. With sunset at 18
     * and sunrise at 30 on the same scale, a time of 20 is true and a time of 12 is false.
     */
    public static boolean isAfterSunset(long time, long sunset, long sunrise) {
        return (time > sunset && time < sunrise);
    }

    /**
     * Expects a sunrise and sunset from the same day, so the night lies outside the window between
     * them. With sunrise at 6 and sunset at 18, a time of 20 or 3 is true and 12 is false.
     */
    public static boolean isAfterSunsetFuture(long time, long sunset, long sunrise) {
        return (time > sunset || time < sunrise);
    }

    /**
     * Returns the index of the first entry, in list order, whose unixTime is strictly later than
     * the given time. For entries 100, 200 and 300, a time of 150 gives 1 and a time of 300 gives
     * -111. An empty list also gives -111, so callers must check for that value before using the
     * result as an index.
     */
    public static int calculatePositionForTime(List<HourlyWeatherData> hourlyWeatherData, long time) {
        for (int i = 0; i < hourlyWeatherData.size(); i++) {
            if (time < hourlyWeatherData.get(i).unixTime) {
                return i;
            }
        }

        return -111;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDayName(long epochTime) {
        if (epochTime < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            epochTime *= 1000;
        }
        Time time = new Time();
        time.setToNow();
        // Compares Julian day numbers, both taken with the device's current GMT offset, rather
        // than raw milliseconds. This way "Today" and "Tomorrow" follow calendar days: a timestamp
        // late tonight still counts as Today even when it is many hours away.
        int julianDay = Time.getJulianDay(epochTime, time.gmtoff);
        int currentJulianDay = Time.getJulianDay(System.currentTimeMillis(), time.gmtoff);
        if (julianDay == currentJulianDay) {
            return "Today";
        } else if (julianDay == currentJulianDay + 1) {
            return "Tomorrow";
        }
        time.setToNow();
        // Any other day, past or later, is shown as its full weekday name in the default locale
        // and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE");
        return simpleDateFormat.format(epochTime);
    }

    @SuppressLint("SimpleDateFormat")
    public static String epochToDate(long epochTime, String zoneId) {
        long epoch = epochTime;
        if (epochTime < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            epoch = epochTime * 1000;
        }
        String currentzoneId = Time.getCurrentTimezone();
        if (zoneId == null || zoneId.isEmpty() || zoneId.endsWith("1")) {
            // Fall back to the device timezone.
            zoneId = currentzoneId;
        }
        // TimeZone.getTimeZone falls back to GMT for an id it does not recognise, so an unknown id
        // that passed the check above formats in GMT rather than failing.
        TimeZone timeZone = TimeZone.getTimeZone(zoneId);
        Date date = new Date(epoch);
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        format.setTimeZone(timeZone);


        return format.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String epochToTime(long epochTime, boolean is24hrs, String zoneId) {
        long epoch = epochTime;
        if (epochTime < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            epoch = epochTime * 1000;
        }
        String currentzoneId = Time.getCurrentTimezone();
        if (zoneId == null || zoneId.isEmpty() || zoneId.endsWith("1")) {
            // Fall back to the device timezone.
            zoneId = currentzoneId;
        }
        TimeZone timeZone = TimeZone.getTimeZone(zoneId);
        Date date = new Date(epoch);
        if (is24hrs) {
            DateFormat format = new SimpleDateFormat("HH:mm");
            format.setTimeZone(timeZone);
            return format.format(date);
        } else {
            DateFormat format = new SimpleDateFormat("hh:mm a");
            format.setTimeZone(timeZone);
            return format.format(date);
        }

    }

    @SuppressLint("SimpleDateFormat")
    public static String epochToDateTime(long epochTime, boolean is24hrs, int viewCode, String zoneId) {
        long epoch = epochTime;
        if (epochTime < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            epoch = epochTime * 1000;
        }
        String currentzoneId = Time.getCurrentTimezone();
        if (zoneId == null || zoneId.isEmpty() || zoneId.endsWith("1")) {
            // Fall back to the device timezone.
            zoneId = currentzoneId;
        }
        TimeZone timeZone = TimeZone.getTimeZone(zoneId);
        Date date = new Date(epoch);
        DateFormat format = null;
        if (viewCode == 1) {
            if (is24hrs) {
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                format.setTimeZone(timeZone);
                return format.format(date);
            } else {
                format = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
                format.setTimeZone(timeZone);
                return format.format(date);
            }
        } else {
            if (is24hrs) {

                format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                format.setTimeZone(timeZone);
                return format.format(date);
            } else {
                format = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                format.setTimeZone(timeZone);
                return format.format(date);
            }
        }


    }

    /**
     * Runs a 30-minute countdown (1,800,000 ms) that turns demo mode off when it ends. The
     * per-second ticks do nothing. The countdown is held in memory by this process and posts
     * through a Handler, so it must be started on a thread that has a Looper, such as the main
     * thread.
     */
    private static void demoTimer(SharedPreferences prefs) {
        new CountDownTimer(1000 * 60 * 30, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // finish
                disableDemoMode(prefs);
            }
        }.start();
    }

    /**
     * Starts demo mode at most once per install: demo_consumed is set together with demo_mode and
     * demo_start_time, so a later call sees it and does nothing. Each write is a separate apply().
     */
    public static void enableDemoMode(SharedPreferences prefs) {
        boolean isConsumed = prefs.getBoolean("demo_consumed", false);

        if (!isConsumed) {
            prefs.edit().putBoolean("demo_mode", true).apply();
            prefs.edit().putLong("demo_start_time", System.currentTimeMillis()).apply();
            prefs.edit().putBoolean("demo_consumed", true).apply();
            demoTimer(prefs);
        }
    }

    /**
     * Clears only demo_mode; demo_consumed stays set, so demo mode cannot be enabled again.
     */
    public static void disableDemoMode(SharedPreferences prefs) {
        prefs.edit().putBoolean("demo_mode", false).apply();
    }

    /**
     * Checks demo_mode alone, so it reports false both before the demo starts and after the timer
     * or a caller clears it.
     */
    public static boolean isDemoMode(SharedPreferences prefs) {
        return prefs.getBoolean("demo_mode", false);
    }

    /**
     * Schedules UpdateDataWorker to run every refreshInterval minutes, but only while a network
     * connection exists. WorkManager does not allow periodic intervals shorter than 15 minutes, so
     * shorter values are raised to that minimum.
     */
    public static void startWorkManager(int refreshInterval, boolean changeInterval) {
        PeriodicWorkRequest.Builder myWorkBuilder =
                new PeriodicWorkRequest.Builder(UpdateDataWorker.class, refreshInterval,
                        TimeUnit.MINUTES);

        myWorkBuilder.addTag("location_work");
        myWorkBuilder.setConstraints(new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build());


        // Create the actual work object:
        PeriodicWorkRequest myWork = myWorkBuilder.build();

        // Then enqueue the recurring task:
        if (changeInterval) {
            // REPLACE cancels any scheduled "location_work" and enqueues this request, so a new
            // interval takes effect. KEEP below leaves existing work untouched, which lets
            // repeated startup calls avoid resetting the schedule.
            WorkManager.getInstance().enqueueUniquePeriodicWork("location_work",
                    ExistingPeriodicWorkPolicy.REPLACE, myWork);
        } else {
            WorkManager.getInstance().enqueueUniquePeriodicWork("location_work",
                    ExistingPeriodicWorkPolicy.KEEP, myWork);
        }

    }

    // To animate view slide out from top to bottom
    public static void collapse(View v) {
        // Uses the height from the last layout pass, so the view must already have been measured.
        // A view that was never laid out reads 0 and gets a zero-length animation.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Shrinks the height linearly: with an initial height of 300 px, halfway
                    // through the height is 150 px. At the final frame the view is hidden with
                    // GONE instead of being set to height 0.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Makes the view visible and grows it from zero height through expandAction, then starts the
     * animation that expandAction returns.
     */
    public static void expand(final View expandedView) {
        Animation animation = expandAction(expandedView);
        expandedView.startAnimation(animation);
    }

    private static Animation expandAction(final View v) {

        v.setVisibility(View.VISIBLE);
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.getMeasuredHeight();

        // Start from zero height and grow towards 295 px, then settle on wrap_content
        v.getLayoutParams().height = 0;

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Halfway through, the height is (int)(0.5 * 295) = 147 px. The last frame
                // switches to WRAP_CONTENT, so the view ends at its natural height whatever that
                // height is.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (interpolatedTime * 295);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // A 10 ms duration makes the expansion almost instant.
        int duration = 10;
        a.setDuration(duration);
        v.startAnimation(a);
        return a;
    }

    // Converts a Celsius value to Fahrenheit, rounded to the nearest integer
    public static int centigradeToFahrenheit(double temperature) {
        // For example, 21.3 °C gives 70.34, which roundOff turns into 70, and 20 °C gives exactly
        // 68.
        temperature = temperature * 1.8 + 32;
        return roundOff(temperature);
    }

    /**
     * Converts millimetres to the chosen unit: 10 mm stays 10, becomes 1.0 cm, or becomes 0.39 in.
     * An unknown unit code returns -1 and logs a debug message.
     */
    public static double precipitationIntensityConverter(double convertedprecipitationIntensity, int unit) {
        switch (unit) {
            case PRECIPITATION_MM:
                break;
            case PRECIPITATION_CM:
                convertedprecipitationIntensity *= 0.1;
                break;
            case PRECIPITATION_IN:
                convertedprecipitationIntensity *= 0.039;
                break;
            default:
                convertedprecipitationIntensity = -1;
                Timber.d("invalid length unit conversion selected");
        }
        return convertedprecipitationIntensity;
    }

    /**
     * Converts kilometres and truncates the result toward zero: 10 km gives 10, or 6 in miles
     * (6.21371 cut to 6). An unknown unit code returns -1.
     */
    public static int distanceConverter(double convertedVisibility, int unit) {
        switch (unit) {
            case DISTANCE_KM:
                break;
            case DISTANCE_MI:
                convertedVisibility *= 0.621371;
                break;
            default:
                convertedVisibility = -1;
        }
        return (int) convertedVisibility;
    }

    /**
     * Converts km/h: 100 km/h gives 62.1371 mph, 53.9957 knots or 27.777 m/s. An unknown unit code
     * returns -1 and logs a debug message.
     */
    public static double speedConverter(double convertedspeed, int selectedSpeedUnit) {
        switch (selectedSpeedUnit) {
            case SPEED_KILO_METERS_PER_HOUR:
                break;
            case SPEED_MILES_PER_HOUR:
                convertedspeed *= 0.621371;
                break;
            case SPEED_KNOTS:
                convertedspeed *= 0.539957;
                break;
            case SPEED_METER_PER_SECOND:
                convertedspeed *= 0.27777;
                break;
            default:
                convertedspeed = -1;
                Timber.d("invalid convertedSpeed unit conversion selected");
        }
        return convertedspeed;
    }

    /**
     * Converts hectopascals: 1013.25 hPa gives about 14.70 psi, 101.325 kPa, 760.0 mmHg or 1.0
     * atm. An unknown unit code returns 1 and logs a debug message.
     */
    public static double pressure(double convertedPressure, int selectedPressureUnit) {
        switch (selectedPressureUnit) {
            case PRESSURE_HPA:
                break;
            case PRESSURE_PSI:
                convertedPressure *= 0.01450378911491;
                break;
            case PRESSURE_KPA:
                convertedPressure *= 0.1;
                break;
            case PRESSURE_MMHG:
                convertedPressure *= 0.7500616827042;
                break;
            case PRESSURE_ATM:
                convertedPressure *= 0.000986923;
                break;
            default:
                convertedPressure = 1;
                Timber.d("invalid pressure unit conversion selected");
        }
        return convertedPressure;
    }

    /**
     * Takes cloud cover as a fraction from 0 to 1. Exactly 0 is Clear Sky, up to 0.40 Scattered,
     * up to 0.75 Broken and up to 1 Overcast. Negative values, values above 1 and NaN give "N/A".
     */
    public static String getFormattedCloudCover(double cover) {
        if (cover == 0) {
            return "Clear Sky";
        } else if (cover > 0 && cover <= 0.40) {
            return "Scattered Clouds";
        } else if (cover > 0.40 && cover <= 0.75) {
            return "Broken Clouds";
        } else if (cover > 0.75 && cover <= 1) {
            return "Overcast";
        }
        return "N/A";
    }

    /**
     * Takes the lunation as a fraction from 0 to 1. The four principal phases match only exact
     * values (0, 0.25, 0.5, 0.75), so 0.26 reads as Waxing Gibbous. Values outside the range give
     * "N/A".
     */
    public static String getFormattedMoonPhase(double fraction) {
        if (fraction == 0) {
            return "New Moon";
        } else if (fraction > 0 && fraction < 0.25) {
            return "Waxing Crescent";
        } else if (fraction == 0.25) {
            return "First Quarter";
        } else if (fraction > 0.25 && fraction < 0.5) {
            return "Waxing Gibbous";
        } else if (fraction == 0.5) {
            return "Full Moon";
        } else if (fraction > 0.5 && fraction < 0.75) {
            return "Waning Gibbous";
        } else if (fraction == 0.75) {
            return "Last Quarter";
        } else if (fraction > 0.75 && fraction <= 1) {
            return "Waning Crescent";
        }
        return "N/A";
    }

    /**
     * Maps a condition icon code to its colour resource; any code not listed gets
     * colorPrimaryDark. A null icon throws NullPointerException, because a switch on a String
     * dereferences it.
     */
    public static int getBackgroundColour(Context context, String icon) {
        int backgroundColour;

        switch (icon) {
            case "clear-day": {
                backgroundColour = context.getResources().getColor(R.color.clear_day);
                break;
            }
            case "clear-night": {
                backgroundColour = context.getResources().getColor(R.color.clear_night);
                break;
            }
            case "rain": {
                backgroundColour = context.getResources().getColor(R.color.rain);
                break;
            }
            case "snow": {
                backgroundColour = context.getResources().getColor(R.color.snow);
                break;
            }
            case "sleet": {
                backgroundColour = context.getResources().getColor(R.color.sleet);
                break;
            }
            case "wind": {
                backgroundColour = context.getResources().getColor(R.color.wind);
                break;
            }
            case "fog": {
                backgroundColour = context.getResources().getColor(R.color.fog);
                break;
            }
            case "cloudy": {
                backgroundColour = context.getResources().getColor(R.color.cloudy);
                break;
            }
            case "partly-cloudy-day": {
                backgroundColour = context.getResources().getColor(R.color.partial_cloudy_day);
                break;
            }
            case "partly-cloudy-night": {
                backgroundColour = context.getResources().getColor(R.color.partial_cloudy_night);
                break;
            }
            default: {
                backgroundColour = context.getResources().getColor(R.color.colorPrimaryDark);
            }
        }

        return backgroundColour;
    }

    /**
     * Maps a bearing in degrees to one of eight compass sectors, each 45° wide and centred on its
     * direction, so 45 gives North-East. The first test also catches 0, negative bearings and
     * bearings of 360 or more, so 400 reads as North. NaN fails every comparison and ends as
     * "Unknown".
     */
    public static String getFormattedWindDirection(double windBearing) {
        String windDirection;

        // North: between 337.5 to 22.5
        // North-East: between 22.5 to 67.5
        // East: between 67.5 and 112.5
        // South-East: 112.5 to 157.5
        // South: 157.5 to 202.5
        // South-West: 202.5 to 247.5
        // West: between 247.5 to 292.5
        // North West: between 292.5 to 337.5

        if (windBearing >= 337.5 || windBearing < 22.5) {
            windDirection = "North";
        } else if (windBearing >= 22.5 && windBearing < 67.5) {
            windDirection = "North-East";
        } else if (windBearing >= 67.5 && windBearing < 112.5) {
            windDirection = "East";
        } else if (windBearing >= 112.5 && windBearing < 157.5) {
            windDirection = "South-East";
        } else if (windBearing >= 157.5 && windBearing < 202.5) {
            windDirection = "South";
        } else if (windBearing >= 202.5 && windBearing < 247.5) {
            windDirection = "South-West";
        } else if (windBearing >= 247.5 && windBearing < 292.5) {
            windDirection = "West";
        } else if (windBearing >= 292.5 && windBearing < 337.5) {
            windDirection = "North-West";
        } else if (windBearing == 0) {
            windDirection = "N/A";
        } else {
            windDirection = "Unknown";
        }

        return windDirection;

    }

    /**
     * Rounds half up to the nearest integer: 2.5 gives 3, -2.4 gives -2 and -2.6 gives -3. A null
     * argument throws on the unboxing.
     */
    public static int roundOff(Double value) {
        return (int) Math.floor(value + 0.5);
    }

    /**
     * True when the active network is connected or still connecting. No active network, or a
     * missing ConnectivityManager, gives false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager ConnectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (ConnectMgr != null) {
            NetworkInfo NetInfo = ConnectMgr.getActiveNetworkInfo();

            if (NetInfo != null && NetInfo.isConnectedOrConnecting()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posts a high-priority notification whose text expands through BigTextStyle. On Android 8 and
     * later, the channel named by channelId must already exist, or the system does not show the
     * notification. A non-null URL makes a tap open it with a VIEW intent; a null URL leaves the
     * notification with no tap action.
     */
    public static void createNotification(String title, String content, @Nullable String URL, String channelId, Context context) {

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.bg_circular)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(content))
                        .setPriority(NotificationCompat.PRIORITY_HIGH);


        if (URL != null) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse(URL));
            PendingIntent webPendingIntent = PendingIntent.getActivity(context, 0, webIntent, 0);

            mBuilder.setContentIntent(webPendingIntent);
        }
        // Get an instance of the NotificationManager service
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Random notification ID
        Random rand = new Random();
        // A fresh random id in the range 0 to 999,999,999 lets each notification stand beside
        // earlier ones instead of replacing them. Two posts replace each other only if their ids
        // collide.
        int notificationId = rand.nextInt(1000000000);
        notificationManager.notify(notificationId, mBuilder.build());
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Shows a dialog that offers to open the system location settings. It must be called on the UI
     * thread with an activity that is still showing, because the dialog attaches to that
     * activity's window.
     */
    public static void displayPromptForEnablingGPS(
            final Activity activity) {

        final AlertDialog.Builder builder =
                new AlertDialog.Builder(activity);
        final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
        final String message = "Enable either GPS or any other location"
                + " service to find current location.  Click OK to go to"
                + " location services settings to let you do so.";

        builder.setMessage(message)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d,
                                                int id) {
                                // Launches the settings screen first and then dismisses the
                                // dialog. Cancel only closes the dialog.
                                activity.startActivity(new Intent(action));
                                d.dismiss();
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d,
                                                int id) {
                                d.cancel();
                            }
                        });
        builder.create().show();
    }

    /**
     * Opens the app's store page through the store app's market scheme. If no app handles that
     * scheme, it falls back to the web page, and if nothing handles that either, it shows a toast.
     */
    public static void rateApp(Context context) {
        Uri uri = Uri.parse("market://details?id=com.weltarix.weathernow_forecastradarseverealert");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // Checking resolveActivity first avoids ActivityNotFoundException from startActivity when
        // no installed app handles the intent.
        if (goToMarket.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(goToMarket);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.weltarix.weathernow_forecastradarseverealert"));

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // Show a message that the user doesn't have a play store app or a browser app as well.
                Toast.makeText(context, "No play store or browser app", Toast.LENGTH_LONG).show();
            }
        }
    }
}
