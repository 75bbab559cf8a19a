/*
 * Builds the app-level singletons from a single Context passed in at construction: preferences, a
 * location helper, an alarm wrapper, a unit converter and formatter, a repository wired from the
 * API service and the DAOs, a ViewModel factory and four notification helpers. Dependencies flow
 * in layers. SharedPreferences feeds ConverterAndFormatter, and that, together with the
 * Repository, feeds the ViewModel factory and the notification helpers. Every provider is
 * @Singleton, so within one component all consumers share one instance, and a helper's setup steps
 * run once.
 */
package com.weltarix.weathernow_forecastradarseverealert.di;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.weltarix.weathernow_forecastradarseverealert.dao.CurrentWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.DailyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.HourlyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.ReminderDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.WeatherImageDao;
import com.weltarix.weathernow_forecastradarseverealert.notification.AlertNotification;
import com.weltarix.weathernow_forecastradarseverealert.notification.ForecastNotification;
import com.weltarix.weathernow_forecastradarseverealert.notification.ReminderNotification;
import com.weltarix.weathernow_forecastradarseverealert.notification.SevereAlertNotification;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.repository.network.ApiService;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.MyAlarmManager;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.LocationUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * This field holds the Context that provideContext serves. Providers that take no Context
     * parameter read it directly; it is the same object the graph injects as Context.
     */
    private Context context;
    public AppModule(Context context) {
        this.context = context;

    }

    /**
     * Every Context request in the graph resolves to this one object, so it is held for as long as
     * the component lives.
     */
    @Singleton
    @Provides
    Context provideContext(){
        return context;
    }
    @Singleton
    @Provides
    LocationUtils provideLocationUtils(Context context ){
        return new LocationUtils(context);
    }

    /**
     * The formatter, the ViewModel factory and the notifications all read this same default
     * preferences file, so a setting written through one is seen by the others.
     */
    @Singleton
    @Provides
    SharedPreferences provideSharedPreferences(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * The shared singletons arrive as arguments, so every ViewModel made through this factory sees
     * the same repository, formatter and preferences.
     */
    @Provides
    @Singleton
    ViewModelProvider.Factory provideViewModelFactory(
            Repository repository,
            ConverterAndFormatter converterAndFormatter,
            SharedPreferences sharedPreferences
    ) {
        return new ViewModelFactory(repository, converterAndFormatter, sharedPreferences);
    }

    @Provides
    @Singleton
    MyAlarmManager providesAlarmManager(Context context){
        return new MyAlarmManager(context);
    }
    @Provides
    @Singleton
    AlertNotification providesAlertNotification(
            SharedPreferences sharedPreferences,
            Repository repository,
            ConverterAndFormatter formatter
    ) {
        // All four setters run before createNotificationChannel, so the helper is fully wired when
        // its channel setup runs. As a singleton, that setup happens once per component.
        AlertNotification alertNotification = new AlertNotification();
        alertNotification.setContext(context);
        alertNotification.setFormatter(formatter);
        alertNotification.setRepository(repository);
        alertNotification.setSharedPreferences(sharedPreferences);
        alertNotification.createNotificationChannel();
        return alertNotification;
    }
    @Provides
    @Singleton
    ConverterAndFormatter providesConverterAndFormatter(SharedPreferences preferences, Context context){
        return new ConverterAndFormatter(preferences,context);
    }

    @Provides
    @Singleton
    ForecastNotification providesForecastNotification(
            SharedPreferences sharedPreferences,
            Repository repository,
            ConverterAndFormatter formatter
    ){
        // The same order applies here: context, preferences, repository and formatter are set
        // first, and channel setup runs last, once per component.
        ForecastNotification notification = new ForecastNotification();
        notification.setContext(context);
        notification.setSharedPreferences(sharedPreferences);
        notification.setRepository(repository);
        notification.setFormatter(formatter);
        notification.createNotificationChannel();

        return notification;
    }

    @Provides
    @Singleton
    ReminderNotification providesReminderNotification(Context context, Repository repository, ConverterAndFormatter formatter) {
        // This helper takes its Context through the constructor. It receives only a formatter and
        // a repository, with no preferences.
        ReminderNotification notification = new ReminderNotification(context);
        notification.setFormatter(formatter);
        notification.setRepository(repository);

        return  notification;

    }

    /**
     * This module provides neither ApiService nor the six DAOs, so they must be bound elsewhere in
     * the component's graph.
     */
    @Provides
    @Singleton
    Repository providesRepository(
            ApiService apiService,
            CurrentWeatherDao currentWeatherDao,
            DailyWeatherDao dailyWeatherDao,
            HourlyWeatherDao hourlyWeatherDao,
            LocationDao locationDao,
            WeatherImageDao imageDao,
            ReminderDao reminderDao,
            Context context
    ){
        // All seven collaborators are set before the instance is returned, so no consumer receives
        // a partly wired repository.
        Repository repository = new Repository(context);
        repository.setApiService(apiService);
        repository.setCurrentWeatherDao(currentWeatherDao);
        repository.setDailyWeatherDao(dailyWeatherDao);
        repository.setHourlyWeatherDao(hourlyWeatherDao);
        repository.setLocationDao(locationDao);
        repository.setImageDao(imageDao);
        repository.setReminderDao(reminderDao);
        return repository;
    }
    @Provides
    @Singleton
    SevereAlertNotification providesSeverAlertNotification(SharedPreferences preferences){
        // Only the preferences and this module's stored Context are set on this helper; it gets no
        // formatter or repository.
        SevereAlertNotification  alertNotification = new SevereAlertNotification();
        alertNotification.setSharedPreferences(preferences);
        alertNotification.setContext(context);
        return alertNotification;
    }

}
