/*
 * Connects the reminder edit screen to the repository. The constructor subscribes once to the
 * repository's reminder-entity stream, reading on the io scheduler and delivering on the main
 * thread into a LiveData that the activity observes. Save, update and delete pass straight through
 * to the repository, and onCleared disposes the subscription.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.SharedPreferences;

import com.weltarix.weathernow_forecastradarseverealert.models.room.ReminderEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class ReminderCrudViewModel extends ViewModel {
    /**
     * LiveData keeps its last value, so an observer that attaches later receives the most recent
     * reminder again; the activity's save flag keeps it from acting on that.
     */
    private MutableLiveData<ReminderEntity> onSaveReminder = new MutableLiveData<>();
    private CompositeDisposable disposable = new CompositeDisposable();


    private Repository repository;
    private ConverterAndFormatter converterAndFormatter;
    private SharedPreferences sharedPreferences;


    public ReminderCrudViewModel(Repository repository,
                                 ConverterAndFormatter converterAndFormatter,
                                 SharedPreferences sharedPreferences) {
        this.repository = repository;
        this.converterAndFormatter = converterAndFormatter;
        this.sharedPreferences = sharedPreferences;
        // The subscription starts at construction rather than on save, so every entity the stream
        // emits while this model lives is forwarded.
        disposable.add(repository.getReminderEntityResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReminderEntity>() {
                    @Override
                    public void accept(ReminderEntity reminderEntity) throws Exception {

                        Timber.d("reminder id %d", reminderEntity.id);
                        // postValue queues the value for a later main-thread pass, even though
                        // observeOn already delivers here on the main thread.
                        onSaveReminder.postValue(reminderEntity);

                    }
                }));


    }


    MutableLiveData<ReminderEntity> getOnSaveReminder() {
        return onSaveReminder;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }


    /**
     * No result is returned; the activity waits for the outcome through getOnSaveReminder instead.
     */
    void saveReminder(Reminder reminder) {
        repository.saveReminder(reminder);
    }

    void updateReminder(ReminderEntity reminderEntity) {
        repository.updateReminder(reminderEntity);
    }

    void deleteReminder(ReminderEntity reminder) {
        repository.deleteReminder(reminder);
    }


}
