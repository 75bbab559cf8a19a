/*
 * Loads every reminder together with its location and weather, turns each into a display-ready
 * ReminderRowItem and publishes the list through LiveData for the list screen. A load starts on
 * each ON_START from the lifecycle it is registered with. The query runs on the io scheduler, rows
 * are built on the main thread, and each subscription is collected in a CompositeDisposable. It
 * also reports from shared preferences whether demo mode is on.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModel;
import android.content.SharedPreferences;

import com.weltarix.weathernow_forecastradarseverealert.dao.ReminderDao;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RemindersViewModel extends ViewModel implements LifecycleObserver {
    private Repository repository;
    /**
     * Collects the subscription that each load adds.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Keeps the last published list, which LiveData replays to any new observer.
     */
    private MutableLiveData<List<ReminderRowItem>> reminderRowItem = new MutableLiveData<>();
    private ConverterAndFormatter converterAndFormatter;
    private SharedPreferences sharedPreferences;

    public RemindersViewModel(Repository repository, ConverterAndFormatter converterAndFormatter, SharedPreferences sharedPreferences) {
        this.repository = repository;
        this.converterAndFormatter = converterAndFormatter;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Each load maps the query result row by row. Numbers go through the formatter, and the raw
     * millisecond times are copied beside their formatted strings.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void getAllReminders() {
        disposable.add(repository.getAllRemindersWithLocations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ReminderDao.LocationWithTemp>>() {
                    @Override
                    public void accept(List<ReminderDao.LocationWithTemp> locationWithTemps) throws Exception {
                        Timber.d("got data");
                        List<ReminderRowItem> data = new ArrayList<>();
                        // An empty result posts an empty list, which makes the activity show its
                        // no-record text.
                        for (ReminderDao.LocationWithTemp locationWithTemp : locationWithTemps) {
                            ReminderRowItem rowItem = new ReminderRowItem();
                            rowItem.apparentTemperature = converterAndFormatter.temperature(locationWithTemp.apparentTemperature);
                            rowItem.temperature = converterAndFormatter.temperature(locationWithTemp.temperature);
                            // Departure is shown as a date only, the reminder time as a date and
                            // time, and the last update as a time.
                            rowItem.departureTime = converterAndFormatter.millisecondsToDate(locationWithTemp.departureTime, null);
                            rowItem.dewPoint = converterAndFormatter.temperature(locationWithTemp.dewPoint);
                            rowItem.humidity = converterAndFormatter.percent(locationWithTemp.humidity);
                            rowItem.lastUpdateTime = converterAndFormatter.time(locationWithTemp.lastUpdateTime, null);
                            rowItem.precipIntensity = converterAndFormatter.precipitation(locationWithTemp.precipIntensity);
                            rowItem.precipProbability = converterAndFormatter.percent(locationWithTemp.precipProbability);
                            rowItem.reminderTime = converterAndFormatter.millisecondsToDateTime(locationWithTemp.reminderTime, null);
                            rowItem.windSpeed = converterAndFormatter.speed(locationWithTemp.windSpeed);
                            rowItem.windBearing = converterAndFormatter.windDirection(locationWithTemp.windBearing);
                            rowItem.uvCondition = converterAndFormatter.uVIndexCondition(locationWithTemp.uvIndex);
                            // The %d conversion needs an integer at runtime, so an index of 5
                            // becomes "UV 5". The condition text above is derived from the same
                            // value.
                            rowItem.uvIndex = String.format("UV %d", locationWithTemp.uvIndex);
                            rowItem.summary = locationWithTemp.summary;
                            rowItem.updateDaily = locationWithTemp.updateDaily;
                            rowItem.latitude = locationWithTemp.latitude;
                            rowItem.locationId = locationWithTemp.locationId;
                            rowItem.locationName = locationWithTemp.locationName;
                            rowItem.longitude = locationWithTemp.longitude;
                            rowItem.departureTimeLong = locationWithTemp.departureTime;
                            rowItem.reminderTimeLong = locationWithTemp.reminderTime;
                            rowItem.lastUpdateTimeLong = locationWithTemp.lastUpdateTime;
                            rowItem.icon = locationWithTemp.icon;
                            rowItem.completed = locationWithTemp.completed;
                            rowItem.currentWeatherId = locationWithTemp.currentWeatherId;
                            rowItem.id = locationWithTemp.id;
                            data.add(rowItem);
                        }
                        // postValue hands the list to the main thread. If several lists are posted
                        // before it runs, observers only receive the last one.
                        reminderRowItem.postValue(data);
                    }
                }, new Consumer<Throwable>() {
                    // A failed query posts nothing, so the screen keeps its previous list.
                    // Supplying this consumer stops RxJava from raising its error-not-implemented
                    // exception.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    public MutableLiveData<List<ReminderRowItem>> getReminderRowItem() {
        return reminderRowItem;
    }

    /**
     * Read from preferences on every call, so a change shows up without creating a new view model.
     */
    boolean isDemoMode() {
        return Utils.isDemoMode(sharedPreferences);
    }
}
