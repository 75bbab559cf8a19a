/*
 * Builds the hourly list shown by HourlyWeatherActivity from stored weather for one location.
 * getHourlyWeather first reads the daily entries to learn whether now is past today's sunset,
 * then, inside that callback, reads the hourly entries, formats each into a row, puts a "Next 24
 * hours" header first, inserts Sunrise and Sunset header rows at the positions of those times, and
 * posts the list to weatherData. setLocationId must run before getHourlyWeather, since locationId
 * starts at -111. Both subscriptions go into one CompositeDisposable that onCleared clears.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.weltarix.weathernow_forecastradarseverealert.models.room.DailyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.HourlyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HourlyWeatherViewModel extends ViewModel {

    private Repository repository;
    private ConverterAndFormatter format;
    /**
     * Holds the outer and the inner subscription; the inner one is added from inside the outer
     * callback.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Placeholder until setLocationId runs.
     */
    private int locationId = -111;

    /**
     * Written only with setValue on the main thread, after observeOn(mainThread).
     */
    private MutableLiveData<List<HourlyWeatherData>> weatherData =  new MutableLiveData<>();

    //Constructor injection
    public HourlyWeatherViewModel(Repository repository,ConverterAndFormatter format) {
        this.repository = repository;
        this.format  = format;
    }

    /**
     * Each call adds new subscriptions, and every successful result replaces the LiveData value as
     * a whole. Errors from either query go to Utils.LOG_ERROR and leave the last posted list in
     * place.
     */
    void getHourlyWeather(){
        disposable.add(repository.getSingleDailyWeather(locationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DailyWeatherEntity>>() {
                    @Override
                    public void accept(final List<DailyWeatherEntity> dailyWeatherEntities) throws Exception {
                        //if true after sunset - next days sunrise and sunset times should be used
                        final boolean afterSunset;
                        // Both branches below read today and the next day, so with fewer than two
                        // stored days (none before the first fetch) there is nothing to show.
                        if (dailyWeatherEntities.size() < 2) return;
                        // Both sides are seconds since the epoch: a clock 600 s past today's
                        // sunset makes afterSunset true, so the next day's sunrise and sunset are
                        // used further down.
                        afterSunset = System.currentTimeMillis() / 1000 > dailyWeatherEntities.get(0).dailyDetail.sunsetTime;

                        // Nested in the daily callback so afterSunset and the daily entries are
                        // known before any hourly row is built.
                        disposable.add(repository.getHourlyWeather(locationId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<List<HourlyWeatherEntity>>() {
                                    @Override
                                    public void accept(List<HourlyWeatherEntity> list) throws Exception {
                                        // With no hourly entries nothing is posted, not even the
                                        // header.
                                        if (list.size() == 0) return;
                                        List<HourlyWeatherData> hourlyData = new ArrayList<>();
                                        //start creating data for adapter
                                        for (int i = 0; i < list.size(); i++) {
                                            HourlyWeatherData data = new HourlyWeatherData();
                                            data.feelsLike = format.temperature(list.get(i).hourlyDetails.apparentTemperature);
                                            // The shown time uses the entry's own timezone, while
                                            // unixTime keeps the raw value used for day/night and
                                            // sunrise/sunset placement.
                                            data.time = format.time(list.get(i).hourlyDetails.time, list.get(i).timezone);
                                            data.unixTime = list.get(i).hourlyDetails.time;
                                            data.feelsLike = format.temperature(list.get(i).hourlyDetails.apparentTemperature);
                                            data.humidity = format.percent(list.get(i).hourlyDetails.humidity);
                                            data.precipIntensity = format.precipitation(list.get(i).hourlyDetails.precipIntensity);
                                            data.precipPercentage = format.percent(list.get(i).hourlyDetails.precipProbability);
                                            data.summary = list.get(i).hourlyDetails.summary;
                                            data.temperature = format.temperature(list.get(i).hourlyDetails.temperature);
                                            data.windSpeed = format.speed(list.get(i).hourlyDetails.windSpeed);
                                            data.windDirection = format.windDirection(list.get(i).hourlyDetails.windBearing);
                                            data.uvValue = String.valueOf(list.get(i).hourlyDetails.uvIndex);
                                            data.uvCondition = format.uVIndexCondition(list.get(i).hourlyDetails.uvIndex);
                                            data.icon = list.get(i).hourlyDetails.icon;
                                            // Built from the two strings formatted above, so it
                                            // must stay after them; precipitation text P and
                                            // feels-like text F give "P Rain - Feels F".
                                            data.precipAndFeelsLike = String.format("%s Rain - Feels %s",data.precipPercentage,data.feelsLike);
                                            // 100 selects the forecast row in
                                            // HourlyWeatherAdapter; the header rows below use 101.
                                            data.viewType = 100;
                                            if (afterSunset){//after sunset
                                                data.isAfterSunset = Utils.isAfterSunset(data.unixTime, dailyWeatherEntities.get(0).dailyDetail.sunsetTime, dailyWeatherEntities.get(1).dailyDetail.sunriseTime);
                                                //hours from the next day's sunset on are after sunset as well
                                                if (data.unixTime >= dailyWeatherEntities.get(1).dailyDetail.sunsetTime)
                                                    data.isAfterSunset = true;
                                            }else//before sunset: night before today's sunrise, and outside the next day's daylight after today's sunset
                                                data.isAfterSunset = Utils.isAfterSunsetFuture(data.unixTime, dailyWeatherEntities.get(0).dailyDetail.sunsetTime, dailyWeatherEntities.get(0).dailyDetail.sunriseTime)
                                                        && Utils.isAfterSunsetFuture(data.unixTime, dailyWeatherEntities.get(1).dailyDetail.sunsetTime, dailyWeatherEntities.get(1).dailyDetail.sunriseTime);
                                            hourlyData.add(data);
                                        }

                                        //create and add Header data
                                        HourlyWeatherData headerData = new HourlyWeatherData();
                                        headerData.viewType = 101;
                                        headerData.title = "Next 24 hours";
                                        headerData.description = list.get(0).summary;
                                        // The header goes in at index 0 before the sunrise and
                                        // sunset positions are computed, so those positions
                                        // already count it.
                                        hourlyData.add(0, headerData);

                                        //add sunrise and sunset data at their proper position
                                        //sunrise and sunset can be started before or after current time
                                        long sunriseTime, sunsetTime;
                                        int sunriseDataIndex, sunsetDataIndex;
                                        // The branches differ only in the source day: the next day
                                        // when past today's sunset, otherwise today.
                                        if (afterSunset) {
                                            //this means after sunset right now
                                            // so use the next day's sunrise and sunset on the hourly weather
                                            sunriseTime = dailyWeatherEntities.get(1).dailyDetail.sunriseTime;
                                            sunsetTime = dailyWeatherEntities.get(1).dailyDetail.sunsetTime;
                                            sunriseDataIndex = Utils.calculatePositionForTime(hourlyData, sunriseTime);
                                            sunsetDataIndex = Utils.calculatePositionForTime(hourlyData, sunsetTime);
                                        }else {
                                            //this means before sunset
                                            //should show today sunrise and today sunset
                                            sunriseTime = dailyWeatherEntities.get(0).dailyDetail.sunriseTime;
                                            sunsetTime = dailyWeatherEntities.get(0).dailyDetail.sunsetTime;
                                            sunriseDataIndex = Utils.calculatePositionForTime(hourlyData, sunriseTime);
                                            sunsetDataIndex = Utils.calculatePositionForTime(hourlyData, sunsetTime);
                                        }

                                        // -111 from calculatePositionForTime marks a time with no
                                        // place in the list, and that row is left out. Sunset is
                                        // inserted before sunrise because both indexes were
                                        // computed on the same list: with sunrise at 5 and sunset
                                        // at 17, adding sunset at 17 and then sunrise at 5 puts
                                        // each where it belongs, whereas the reverse order would
                                        // shift the hours and land sunset one row early.
                                        if (sunsetDataIndex != -111) {
                                            HourlyWeatherData sunset = new HourlyWeatherData();
                                            sunset.viewType = 101;
                                            sunset.title = "Sunset";
                                            // Formatted with the first hourly entry's timezone, as
                                            // the hourly rows are.
                                            sunset.description = format.time(sunsetTime, list.get(0).timezone);
                                            hourlyData.add(sunsetDataIndex,sunset);
                                        }

                                        if (sunriseDataIndex != -111) {
                                            HourlyWeatherData sunrise = new HourlyWeatherData();
                                            sunrise.viewType = 101;
                                            sunrise.title = "Sunrise";
                                            sunrise.description = format.time(sunriseTime, list.get(0).timezone);
                                            hourlyData.add(sunriseDataIndex,sunrise);
                                        }
                                        // setValue fits here because this callback runs on the
                                        // main thread.
                                        weatherData.setValue(hourlyData);
                                    }

                                }, Utils.LOG_ERROR));

                                    }
                }, Utils.LOG_ERROR));

    }

    /**
     * Hands out the mutable LiveData itself; the activity only observes it.
     */
    MutableLiveData<List<HourlyWeatherData>> getWeatherData() {
        return weatherData;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing both queries stops a late result from being posted after the screen is gone;
        // clear, unlike dispose, leaves the container usable.
        disposable.clear();
    }

    void setLocationId(int locationId) {
        // Read when getHourlyWeather subscribes, so it has to be set before that call.
        this.locationId = locationId;
    }
}
