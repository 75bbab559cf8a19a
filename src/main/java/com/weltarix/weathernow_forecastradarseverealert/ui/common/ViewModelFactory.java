/*
 * Builds every ViewModel the UI screens request. Each one gets the same Repository and
 * ConverterAndFormatter, and all but HourlyWeatherViewModel also get the injected
 * SharedPreferences. ViewModelProviders passes the requested class to create, which checks it
 * against each known type in turn and builds a new instance for the first match.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.common;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.futureweather.FutureWeatherDetailViewModel;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherViewModel;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivityViewModel;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.ReminderCrudViewModel;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.deatiledforecast.DetailedForecastViewModel;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list.RemindersViewModel;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import javax.inject.Inject;

public class ViewModelFactory implements ViewModelProvider.Factory {


    private Repository repository;
    private ConverterAndFormatter converterAndFormatter;
    private SharedPreferences sharedPreferences;

    /**
     * Dagger builds the factory through this constructor, so every screen using the factory shares
     * these three dependencies.
     */
    @Inject
    public ViewModelFactory(Repository repository, ConverterAndFormatter converterAndFormatter,SharedPreferences sharedPreferences) {
        this.repository = repository;
        this.converterAndFormatter = converterAndFormatter;
        this.sharedPreferences = sharedPreferences;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so a request for ViewModel.class itself would match this first branch.
        if (modelClass.isAssignableFrom(MainActivityViewModel.class)) {
            // The unchecked cast holds because a branch only runs when the new instance is
            // assignable to modelClass.
            return (T) new MainActivityViewModel(repository, converterAndFormatter, sharedPreferences);
        }
        if(modelClass.isAssignableFrom(HourlyWeatherViewModel.class)){
            return (T) new HourlyWeatherViewModel(repository,converterAndFormatter);
        }
        if(modelClass.isAssignableFrom(FutureWeatherDetailViewModel.class)){
            return (T) new FutureWeatherDetailViewModel(repository,converterAndFormatter,sharedPreferences);
        }
        if(modelClass.isAssignableFrom(ReminderCrudViewModel.class)){
            return (T) new ReminderCrudViewModel(repository,converterAndFormatter,sharedPreferences);
        }
        if(modelClass.isAssignableFrom(RemindersViewModel.class)){
            return (T) new RemindersViewModel(repository,converterAndFormatter,sharedPreferences);
        }
        if(modelClass.isAssignableFrom(DetailedForecastViewModel.class)){
            return (T) new DetailedForecastViewModel(repository, converterAndFormatter,sharedPreferences);
        }
        // Any class not listed above fails here when it is created, so a new ViewModel needs its
        // own branch.
        throw new IllegalArgumentException("Unknown class name");
    }

}
