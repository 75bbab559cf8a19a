/*
 * Turns a weather response for a future date into display data for the detail screen. getData asks
 * the Repository for the weather at a location and time, then subscribes to the repository's
 * WeatherDataObject stream. Each emitted object is formatted through ConverterAndFormatter into a
 * MainWeatherData, a WeatherSummary and an ordered list of HourlyWeatherData rows, which are
 * published on the main thread through three MutableLiveData fields. Repository error strings are
 * relayed into errorMessage, and every subscription is held in one CompositeDisposable that is
 * cleared with the ViewModel. Purchase state is kept in SharedPreferences under the keys
 * "purchased" and "purchased_item".
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.futureweather;

import android.annotation.SuppressLint;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.weltarix.weathernow_forecastradarseverealert.billing.SingleLiveEvent;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.DailyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherData;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainWeatherData;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FutureWeatherDetailViewModel extends ViewModel
{
    /**
     * Holds both the error relay and every data subscription, so onCleared can cancel them
     * together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private ConverterAndFormatter format;
    private Repository repository;
    private MutableLiveData<MainWeatherData> liveMainWeather = new MutableLiveData<>();
    private MutableLiveData<WeatherSummary> liveWeatherSummary = new MutableLiveData<>();
    private MutableLiveData<List<HourlyWeatherData>> hourlyData = new MutableLiveData<>();
    private SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private SharedPreferences sharedPreferences;

    public FutureWeatherDetailViewModel(Repository repository, ConverterAndFormatter format,
                                        SharedPreferences sharedPreferences)
    {
        this.repository = repository;
        this.format = format;
        this.sharedPreferences = sharedPreferences;

        // Relays each error string from the repository into errorMessage; postValue hands it to
        // observers on the main thread.
        disposable.add(repository.getErrorMessage().subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>()
                {
                    @Override
                    public void accept(String s) throws Exception
                    {
                        errorMessage.postValue(s);
                    }
                }));
    }

    void enableDemoMode()
    {
        Utils.enableDemoMode(sharedPreferences);
    }

    /**
     * Triggers the fetch first and then subscribes to the repository's observable. Each call adds
     * another subscription to the composite, and earlier ones stay active until onCleared.
     */
    void getData(double latitude, double longitude, long time)
    {
        repository.getFutureWeather(latitude, longitude, time);
        showData(repository.weatherDataObjectObservable());
    }

    /**
     * Maps each WeatherDataObject of the stream into the day's details, summary and hourly rows.
     */
    protected void showData(Observable<WeatherDataObject> weatherDataObjects)
    {
        // Subscription happens on the io scheduler, but the observer runs on the main thread, so
        // every setValue call below runs there, as setValue requires.
        disposable.add(weatherDataObjects
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WeatherDataObject>()
                {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void accept(WeatherDataObject object) throws Exception
                    {
                        // One MainWeatherData instance is built per emission and published up to
                        // three times as the sunrise and moon-phase fields are filled in, so
                        // observers can see it before those fields are set.
                        MainWeatherData mainWeatherData = new MainWeatherData();
                        CurrentlyObject currentlyObject = object.currently;

                        mainWeatherData.apparentTemperature = format.temperature(currentlyObject.apparentTemperature);
                        mainWeatherData.cloudCover = format.cloudCover(currentlyObject.cloudCover);
                        mainWeatherData.temperature = format.temperature(currentlyObject.temperature);
                        mainWeatherData.dewPoint = format.temperature(currentlyObject.dewPoint);
                        mainWeatherData.humidity = format.percent(currentlyObject.humidity);
                        mainWeatherData.precipIntensity = format.precipitation(currentlyObject.precipIntensity);
                        mainWeatherData.precipProbability = format.precipitation(currentlyObject.precipProbability);
                        mainWeatherData.pressure = format.pressure(currentlyObject.pressure);
                        mainWeatherData.weatherCondition = currentlyObject.summary;
                        mainWeatherData.time = format.time(currentlyObject.time, object.timezone);
                        mainWeatherData.uvIndex = "UV " + currentlyObject.uvIndex;
                        mainWeatherData.uvCondition = format.uVIndexCondition(currentlyObject.uvIndex);
                        mainWeatherData.windBearing = format.windDirection(currentlyObject.windBearing);
                        mainWeatherData.precipProbability = format.percent(currentlyObject.precipProbability);
                        mainWeatherData.windSpeed = format.speed(currentlyObject.windSpeed);
                        mainWeatherData.visibility = format.distance(currentlyObject.visibility);
                        mainWeatherData.time = format.todaysDate();

                        liveMainWeather.setValue(mainWeatherData);

                        WeatherSummary summary = new WeatherSummary();
                        // The day name comes from the currently block's timestamp, not from the
                        // daily entry.
                        summary.day = format.getDayName(currentlyObject.time);
                        summary.weatherCondition = currentlyObject.summary;

                        List<HourlyWeatherData> hourlyList = new ArrayList<>();
                        HourlyWeatherData hourlyWeatherData;

                        // view types: 100 = hourly row, 101 = header, 102 = sun row
                        for (int i = 0; i < object.hourly.data.size(); i++)
                        {
                            hourlyWeatherData = new HourlyWeatherData();

                            hourlyWeatherData.feelsLike =
                                    format.temperature(object.hourly.data.get(i).apparentTemperature);

                            hourlyWeatherData.time = format.time(object.hourly.data.get(i).time,
                                    object.timezone);
                            hourlyWeatherData.unixTime = object.hourly.data.get(i).time;

                            hourlyWeatherData.feelsLike =
                                    format.temperature(object.hourly.data.get(i).apparentTemperature);
                            hourlyWeatherData.humidity =
                                    format.percent(object.hourly.data.get(i).humidity);
                            hourlyWeatherData.precipIntensity =
                                    format.precipitation(object.hourly.data.get(i).precipIntensity);
                            hourlyWeatherData.precipPercentage =
                                    format.percent(object.hourly.data.get(i).precipProbability);
                            hourlyWeatherData.summary = object.hourly.data.get(i).summary;
                            hourlyWeatherData.temperature =
                                    format.temperature(object.hourly.data.get(i).temperature);
                            hourlyWeatherData.windSpeed =
                                    format.speed(object.hourly.data.get(i).windSpeed);
                            hourlyWeatherData.windDirection =
                                    format.windDirection(object.hourly.data.get(i).windBearing);
                            hourlyWeatherData.uvValue =
                                    String.format("UV %d", object.hourly.data.get(i).uvIndex);
                            hourlyWeatherData.uvCondition =
                                    format.uVIndexCondition(object.hourly.data.get(i).uvIndex);
                            hourlyWeatherData.icon = object.hourly.data.get(i).icon;
                            // The caption reuses the percentage and feels-like strings already
                            // formatted above; if they were "40%" and "18°", it would read "40%
                            // Rain - Feels 18°".
                            hourlyWeatherData.precipAndFeelsLike = String.format("%s Rain - Feels %s", hourlyWeatherData.precipPercentage,
                                    hourlyWeatherData.feelsLike);
                            hourlyWeatherData.viewType = 100;

                            // Every hour is checked against the sunset and sunrise of
                            // daily.data.get(0), whatever date the hour falls on.
                            hourlyWeatherData.isAfterSunset = Utils.isAfterSunsetFuture
                                    (hourlyWeatherData.unixTime, object.daily.data.get(0).sunsetTime, object.daily.data.get(0).sunriseTime);

                            hourlyList.add(hourlyWeatherData);
                        }

                        // The 24-hour header is inserted at index 0 after the loop, which shifts
                        // every hourly row down by one. Its description is the first hour's
                        // summary, so an empty hourly.data makes get(0) throw, and the error
                        // consumer then only logs it.
                        hourlyWeatherData = new HourlyWeatherData();
                        hourlyWeatherData.viewType = 101;
                        hourlyWeatherData.title = "24 hours";
                        hourlyWeatherData.description = object.hourly.data.get(0).summary;
                        hourlyList.add(0, hourlyWeatherData);

                        // The hi/low text, icon, sun rows and moon phase all depend on the first
                        // daily entry and are skipped entirely when it is null. The summary and
                        // hourly list are still published.
                        DailyObject.DailyDetailObject dailyDetailObject =
                                object.daily.data.get(0);

                        if (dailyDetailObject != null)
                        {
                            // If the high and low were formatted as "24°" and "15°", this gives
                            // "24° 15°".
                            summary.hiLowTemp = format.temperature(dailyDetailObject.temperatureHigh)
                                    + " " + format.temperature(dailyDetailObject.temperatureLow);

                            summary.icon = dailyDetailObject.icon;

                            // Both positions are looked up in the list as it stands after the
                            // header insert and before either sun marker is added.
                            int posSunset = Utils.calculatePositionForTime(hourlyList,
                                    dailyDetailObject.sunsetTime);

                            final int posSunrise = Utils.calculatePositionForTime(hourlyList,
                                    dailyDetailObject.sunriseTime);

                            // -111 means the time is not within the list
                            if (posSunset != -111)
                            {
                                hourlyWeatherData = new HourlyWeatherData();
                                hourlyWeatherData.viewType = 101;
                                hourlyWeatherData.title = "Sunset";
                                hourlyWeatherData.description =
                                        format.time(dailyDetailObject.sunsetTime, object.timezone);

                                // Inserts a titled header at posSunset and a view type 102 row
                                // just after it. If posSunset were 5, the header would take index
                                // 5, the sun row index 6, and the hourly row previously at 5 would
                                // move to 7.
                                hourlyList.add(posSunset, hourlyWeatherData);
                                hourlyWeatherData = new HourlyWeatherData();
                                hourlyWeatherData.viewType = 102;
                                hourlyList.add(posSunset + 1, hourlyWeatherData);
                            }
                            if (posSunrise != -111)
                            {
                                hourlyWeatherData = new HourlyWeatherData();
                                hourlyWeatherData.viewType = 101;
                                hourlyWeatherData.title = "Sunrise";
                                hourlyWeatherData.description =
                                        format.time(dailyDetailObject.sunriseTime, object.timezone);
                                hourlyList.add(posSunrise, hourlyWeatherData);

                                hourlyWeatherData = new HourlyWeatherData();
                                hourlyWeatherData.viewType = 102;
                                hourlyList.add(posSunrise + 1, hourlyWeatherData);

                                // Only a sunrise found in the list switches the main card to show
                                // a sun time; no matching main-card fields are set for sunset.
                                mainWeatherData.sunPosition = "Sunrise";
                                mainWeatherData.showSunriseTime = true;
                                mainWeatherData.sunriseTime =
                                        format.time(dailyDetailObject.sunriseTime, object.timezone);

                                liveMainWeather.setValue(mainWeatherData);
                            }

                            mainWeatherData.moonPhase =
                                    format.moonPhase(dailyDetailObject.moonPhase);
                            liveMainWeather.setValue(mainWeatherData);
                        }

                        // The summary and the hourly list are set last, once per emission, after
                        // all insertions are done.
                        liveWeatherSummary.setValue(summary);
                        hourlyData.setValue(hourlyList);
                    }
                }, new Consumer<Throwable>()
                {
                    // Stream errors are only logged to Crashlytics and end the subscription. No
                    // LiveData changes, so observers keep the last values shown.
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        Crashlytics.logException(throwable);
                    }
                }));
    }

    SingleLiveEvent<String> getErrorMessage()
    {
        return errorMessage;
    }

    public MutableLiveData<List<HourlyWeatherData>> getHourlyData()
    {
        return hourlyData;
    }

    public MutableLiveData<WeatherSummary> getLiveWeatherSummary()
    {
        return liveWeatherSummary;
    }

    public MutableLiveData<MainWeatherData> getLiveMainWeather()
    {
        return liveMainWeather;
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        // Disposes the error relay and every data subscription, so no callback touches LiveData
        // after the ViewModel is gone.
        disposable.clear();
    }

    boolean purchased()
    {
        // Reads only the boolean flag; a missing key counts as not purchased.
        return sharedPreferences.getBoolean("purchased", false);
    }

    void removePurchase()
    {
        // Clears the stored purchase JSON and the flag in two separate edits, each applied
        // asynchronously.
        sharedPreferences.edit().putString("purchased_item", null).apply();
        sharedPreferences.edit().putBoolean("purchased", false).apply();
    }

    void savePurchase(Purchase purchase)
    {
        // Stores the whole Purchase object, serialized by Gson, under "purchased_item" and sets
        // the "purchased" flag that purchased() reads.
        Gson gson = new Gson();
        String purchaseJson = gson.toJson(purchase);
        sharedPreferences.edit().putString("purchased_item", purchaseJson).apply();
        sharedPreferences.edit().putBoolean("purchased", true).apply();
    }
}
