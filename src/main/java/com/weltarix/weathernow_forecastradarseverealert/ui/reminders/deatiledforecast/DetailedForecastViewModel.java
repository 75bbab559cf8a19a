package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.deatiledforecast;

import android.content.SharedPreferences;

import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.futureweather.FutureWeatherDetailViewModel;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import io.reactivex.Observable;

/**
 * Maps the forecast that a reminder notification carries the way FutureWeatherDetailViewModel maps
 * a fetched day. Nothing is fetched: the given object is the data.
 */
public class DetailedForecastViewModel extends FutureWeatherDetailViewModel {

    public DetailedForecastViewModel(Repository repository, ConverterAndFormatter format,
                                     SharedPreferences sharedPreferences) {
        super(repository, format, sharedPreferences);
    }

    void setWeatherDataObject(WeatherDataObject weatherDataObject) {
        showData(Observable.just(weatherDataObject));
    }
}
