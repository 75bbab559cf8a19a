/*
 * Connects the weather, geocoding and image web APIs, reached through an injected ApiService, with
 * the local Room DAOs. Callers read stored weather, locations, reminders and images as reactive
 * streams, while refresh methods write fresh network data into the database, and those streams
 * then emit the new rows. The setters must supply the service and the DAOs before any method that
 * uses them runs, because the fields start out null. Background work runs either on new raw
 * threads or on the RxJava IO scheduler, and every Rx subscription made here goes into one shared
 * CompositeDisposable. Results that are not stored, such as time-machine forecasts, saved
 * reminders and connection errors, go out through three PublishSubjects, so only subscribers
 * attached before an event receive it.
 */
package com.weltarix.weathernow_forecastradarseverealert.repository;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.weltarix.weathernow_forecastradarseverealert.dao.CurrentWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.DailyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.HourlyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.ReminderDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.WeatherImageDao;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.PixbayObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.UnsplashObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo.GeoInfo;
import com.weltarix.weathernow_forecastradarseverealert.models.room.CurrentWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.DailyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.HourlyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.ReminderEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.WeatherImageEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.network.ApiService;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.WeatherImage;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.Reminder;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class Repository {
    /**
     * Null until setApiService is called; every network method dereferences it.
     */
    private ApiService apiService;

    private CurrentWeatherDao currentWeatherDao;
    private DailyWeatherDao dailyWeatherDao;
    private HourlyWeatherDao hourlyWeatherDao;
    private LocationDao locationDao;
    private ReminderDao reminderDao;
    private WeatherImageDao imageDao;

    /**
     * Holds each subscription this class starts, so disposeAll can cancel pending requests and DAO
     * writes in one step.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Emits raw time-machine responses from getFutureWeather and updateReminderWeather; a
     * PublishSubject replays nothing, so a late subscriber misses earlier responses.
     */
    private Subject<WeatherDataObject> weatherDataObjectObservable = PublishSubject.create();
    /**
     * Emits a reminder after saveReminder has inserted it with its new id, or after
     * updateReminderWeather has refreshed its weather.
     */
    private Subject<ReminderEntity> reminderEntityResponse = PublishSubject.create();
    /**
     * Every network failure handled here pushes the same noConnectionMessage text, whatever the
     * actual cause, so subscribers cannot tell failures apart.
     */
    private Subject<String> errorMessage = PublishSubject.create();
    private String noConnectionMessage = "Unable to fetch data from server. Please check your internet connection.";

    private Context context;

    public Repository(Context context) {
        this.context = context;
    }

    /**
     * DAO calls block, so the work moves to a new thread. removeLocation only schedules its delete
     * on the IO scheduler, so the location delete and the reminder delete may finish in either
     * order.
     */
    public void deleteReminder(final ReminderEntity reminderEntity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                removeLocation(reminderEntity.locationId);
                reminderDao.deleteReminder(reminderEntity);
            }
        }).start();
    }

    /**
     * clear() disposes every held subscription but leaves the container open, unlike dispose(), so
     * later calls can still add work to it.
     */
    public void disposeAll() {
        disposable.clear();
    }

    public Maybe<List<ReminderEntity>> getAllReminders() {
        return reminderDao.getAllReminders();
    }

    public Maybe<List<ReminderDao.LocationWithTemp>> getAllRemindersWithLocations() {
        return  reminderDao.getAllRemindersWithLocations();
    }

    public Maybe<LocationEntity> getCurrentLocation() {
        return locationDao.getCurrentLocation();
    }

    public LocationEntity getCurrentLocationNonBlocking() {
        return locationDao.getCurrentLocationNonBlocking();
    }

    /**
     * With update true, a background refresh starts, and getLatestWeather skips it if the stored
     * data is under 4 minutes old. The stored stream is returned immediately, and fresh rows reach
     * it once the refresh writes them.
     */
    public Flowable<CurrentWeatherEntity> getCurrentWeather(final int locationId, boolean update) {
        if(update)
            getLatestWeather(locationId);

        // distinctUntilChanged drops an emission that equals the previous one by the entity's
        // equals, so repeated writes of unchanged data do not re-notify observers.
        return currentWeatherDao.getCurrentWeather(locationId).distinctUntilChanged();
    }

    /**
     * A synchronous read; getLatestWeather uses the same DAO query and treats a null result as no
     * weather stored for the location.
     */
    public CurrentWeatherEntity getCurrentWeatherEntity(int locationId) {
        return currentWeatherDao.getCurrentWeatherEntity(locationId);
    }

    public Flowable<List<DailyWeatherEntity>> getDailyWeather(int locationId) {
        return dailyWeatherDao.getDailyWeather(locationId).distinctUntilChanged();
    }

    /**
     * Exposed as Observable so that callers can only subscribe and cannot push messages into the
     * subject.
     */
    public Observable<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * The time is passed to the API unchanged, whereas saveReminder and updateReminderWeather
     * divide millisecond times by 1000 before the same call. The response is not stored; it is
     * delivered on the main thread through weatherDataObjectObservable.
     */
    public void getFutureWeather(double lat, double lng, long time) {
        disposable.add(apiService.getTimeMachineData(lat, lng, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WeatherDataObject>() {
                    @Override
                    public void accept(WeatherDataObject weatherDataObject) throws Exception {
                        weatherDataObjectObservable.onNext(weatherDataObject);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorMessage.onNext(noConnectionMessage);
                        Crashlytics.logException(throwable);
                    }
                }));
    }

    /**
     * Blocks the calling thread until the first geocoding result arrives. saveLocation calls it
     * from its own background thread and wraps the call in a catch for RuntimeException, which is
     * how blockingFirst surfaces stream errors.
     */
    public GeoInfo getGeoInfo(double lat, double lng) {
        // Uri.encode percent-encodes the comma between the coordinates, so latitude 52.5 and
        // longitude 13.4 give the query q=52.5%2C13.4.
        String url = "https://api.opencagedata.com/geocode/v1/json?q=" + lat + Uri.encode(",") + lng + "&pretty=1&key=YOUR_OPENCAGE_API_KEY";
        Observable<GeoInfo> geoInfoObservable = apiService.getGeoInfo(url);
        return geoInfoObservable.blockingFirst();
    }

    public Flowable<List<HourlyWeatherEntity>> getHourlyWeather(int locationId) {
        return hourlyWeatherDao.getHourlyWeather(locationId).distinctUntilChanged();
    }

    /**
     * getLatestWeather and updateReminderWeather call blockingFirst on this stream, so they wait
     * until a row for the id is emitted.
     */
    public Flowable<LocationEntity> getLocationForId(final int locationId) {
        return locationDao.getLocationForId(locationId).distinctUntilChanged();
    }

    public Flowable<List<LocationDao.LocationWithTemp>> getLocationsWithTemp() {
        return locationDao.getLocationsWithCurrentTemp();
    }

    public Observable<ReminderEntity> getReminderEntityResponse() {
        return reminderEntityResponse;
    }

    public Single<List<DailyWeatherEntity>> getSingleDailyWeather(int locationId) {
        return dailyWeatherDao.getSingleDailyWeather(locationId);
    }

    /**
     * Images are keyed by location id; unsplashImage writes them through saveImage.
     */
    public Flowable<WeatherImageEntity> getWeatherImage(int locationId) {
        return imageDao.getWeatherImage(locationId).distinctUntilChanged();
    }

    /**
     * The delete runs on the IO scheduler, and the subscription is added to disposable, so
     * disposeAll issued before it runs cancels it.
     */
    public void removeLocation(final int locationId) {
        disposable.add(Completable.fromRunnable(new Runnable() {
            @Override
            public void run() {
                locationDao.deleteLocation(locationId);
            }
        })
        .subscribeOn(Schedulers.io())
        .subscribe());
    }

    /**
     * The name is resolved in this order: the given name, then the device lookup in Utils, then
     * the city from geocoding when online, and otherwise "Unknown Location". A current location
     * first tries to overwrite the existing current row. Any other location is inserted as a new
     * row and then gets a weather fetch.
     */
    public void saveLocation(@NonNull final Context context, final double latitude, final double longitude, @Nullable final String name, final int isCurrent, final int isReminder) {
        final LocationEntity entity = new LocationEntity();
        entity.isCurrent = isCurrent;
        entity.isReminderEntity = isReminder;
        // The timestamp is taken on the caller thread when the method is called, before the slower
        // name lookup on the background thread.
        entity.lastUpdateTime = System.currentTimeMillis();
        entity.latitude = latitude;
        entity.longitude = longitude;

        new Thread(new Runnable() {
            @Override
            public void run() {
                if(name == null) {
                    entity.locationName = Utils.getLocationName(context, latitude, longitude);
                    // A null result, an empty result and an existing "Unknown Location" in any
                    // letter case are handled the same way and normalised to the exact text
                    // "Unknown Location".
                    if(entity.locationName == null || entity.locationName.isEmpty() || entity.locationName.equalsIgnoreCase("Unknown Location")) {
                        entity.locationName = "Unknown Location";
                        if(Utils.isConnected(context)) {
                            // A failed lookup keeps "Unknown Location", and so does a first
                            // result without a city.
                            try {
                                GeoInfo geoInfo = getGeoInfo(latitude, longitude);
                                if(geoInfo.results.size() > 0 && geoInfo.results.get(0).components.city != null)
                                    entity.locationName = geoInfo.results.get(0).components.city;
                            } catch (RuntimeException e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } else {
                    entity.locationName = name;
                }

                // Stays 0 for non-current locations, so they go straight to the insert below.
                long updated = 0;
                // When the DAO reports a changed row, the current location keeps its single
                // existing row and id. For example, on the first save no current row exists,
                // updated is 0 and a row is inserted; a later save with new coordinates updates
                // that row and inserts nothing.
                if(isCurrent == 1)
                    updated = locationDao.updateCurrentLocation(entity.latitude, entity.longitude, entity.locationName);

                if(updated == 0) {
                    int locationId = (int) locationDao.insertLocation(entity);
                    // Only newly inserted non-current places fetch weather here; the current
                    // location is refreshed through getCurrentWeather with update set to true or
                    // through updateAllWeather.
                    if(isCurrent == 0)
                        getLatestWeather(locationId);
                }
            }
        }).start();
    }

    /**
     * Nothing is written until the time-machine request succeeds, so a failed fetch stores no
     * location and only emits the error message. The writes then follow dependency order:
     * location, current weather, hourly, daily and finally the reminder, which needs both the
     * location id and the current weather id.
     */
    public void saveReminder(final Reminder reminder) {
        final LocationEntity locationEntity = new LocationEntity();
        locationEntity.isCurrent = 0;
        locationEntity.isReminderEntity = 1;
        locationEntity.lastUpdateTime = System.currentTimeMillis();
        locationEntity.latitude = reminder.latitude;
        locationEntity.longitude = reminder.longitude;
        locationEntity.locationName = reminder.locationName;

        // The departure time is held in milliseconds and sent to the API in seconds, so
        // 1700000000000 becomes 1700000000.
        disposable.add(apiService.getTimeMachineData(reminder.latitude, reminder.longitude, reminder.departureTimeLong/1000)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(new Consumer<WeatherDataObject>() {
                @Override
                public void accept(WeatherDataObject weatherDataObject) throws Exception {
                    //save location
                    int locationId = (int) locationDao.insertLocation(locationEntity);
                    //save current weather
                    CurrentWeatherEntity currentWeatherEntity = new CurrentWeatherEntity();
                    currentWeatherEntity.locationId = locationId;
                    currentWeatherEntity.set(weatherDataObject.currently);
                    currentWeatherEntity.timezoneOffsetDouble = weatherDataObject.offset;
                    currentWeatherEntity.timezone = weatherDataObject.timezone;

                    // The new row id becomes the reminder's currentWeatherId, which later lets
                    // updateReminderWeather overwrite this same row.
                    int currentWeatherId = (int) currentWeatherDao.insertCurrentWeather(currentWeatherEntity);
                    //delete old hourly
                    deleteHourly(locationId);

                    //save hourly
                    saveHourlyWeather(weatherDataObject, locationId);
                    //save daily
                    saveDailyWeather(weatherDataObject, locationId);

                    //save reminder
                    ReminderEntity reminderEntity = new ReminderEntity();
                    // Maps the checkbox state to the integer column: checked gives 1 and unchecked
                    // gives 0.
                    reminderEntity.updateDaily = reminder.isAutoUpdateChecked.get() ? 1 : 0;
                    reminderEntity.completed = 0;
                    reminderEntity.currentWeatherId = currentWeatherId;
                    reminderEntity.locationId = locationId;
                    // Stored in milliseconds; updateReminderWeather divides it by 1000 again for
                    // each refresh request.
                    reminderEntity.departureTime = reminder.departureTimeLong;
                    reminderEntity.reminderTime = reminder.reminderTimeLong;
                    reminderEntity.lastUpdateTime = System.currentTimeMillis();

                    int reminderId = (int) reminderDao.insertReminder(reminderEntity);
                    // The generated id is copied back so that subscribers receive an entity they
                    // can later pass to updateReminder or deleteReminder.
                    reminderEntity.id = reminderId;
                    reminderEntityResponse.onNext(reminderEntity);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    errorMessage.onNext(noConnectionMessage);
                    Crashlytics.logException(throwable);
                }
            }));
    }

    /**
     * Saves current, hourly and daily data in that order, and returns true only when each step
     * reports a positive count. For example, one updated current row, 48 hourly rows and 8 daily
     * rows give true. An empty hourly or daily list gives false, even though the other parts were
     * saved.
     */
    public boolean saveWeatherData(WeatherDataObject weatherDataObject, int currentWeatherId, int locationId) {
        int currentSaved = saveCurrentWeather(weatherDataObject, currentWeatherId, locationId);
        int hourlySaved = saveHourlyWeather(weatherDataObject, locationId);
        int dailySaved = saveDailyWeather(weatherDataObject, locationId);
        return dailySaved > 0 && hourlySaved > 0 && currentSaved > 0;
    }

    /**
     * This setter and the DAO setters below must run before the methods that use these fields.
     */
    public void setApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public void setCurrentWeatherDao(CurrentWeatherDao currentWeatherDao) {
        this.currentWeatherDao = currentWeatherDao;
    }

    public void setDailyWeatherDao(DailyWeatherDao dailyWeatherDao) {
        this.dailyWeatherDao = dailyWeatherDao;
    }

    public void setHourlyWeatherDao(HourlyWeatherDao hourlyWeatherDao) {
        this.hourlyWeatherDao = hourlyWeatherDao;
    }

    public void setImageDao(WeatherImageDao imageDao) {
        this.imageDao = imageDao;
    }

    public void setLocationDao(LocationDao locationDao) {
        this.locationDao = locationDao;
    }

    public void setReminderDao(ReminderDao reminderDao) {
        this.reminderDao = reminderDao;
    }

    /**
     * Each stored location goes through getLatestWeather, which applies its own 4-minute freshness
     * check, so locations refreshed recently make no new request.
     */
    public void updateAllWeather() {
        disposable.add(locationDao.getAllLocations().subscribeOn(Schedulers.io()).subscribe(new Consumer<List<LocationEntity>>() {
            @Override
            public void accept(List<LocationEntity> locationEntities) throws Exception {
                for(LocationEntity loc : locationEntities)
                    getLatestWeather(loc.locationId);
            }
        }));
    }

    /**
     * blockingFirst runs on the caller's thread and waits for the stored location before the
     * request starts. The refresh reuses the reminder's existing current-weather row instead of
     * inserting a new one.
     */
    public void updateReminderWeather(final ReminderEntity reminderEntity) {
        final LocationEntity locationEntity = getLocationForId(reminderEntity.locationId).blockingFirst();
        disposable.add(apiService.getTimeMachineData(locationEntity.latitude, locationEntity.longitude, reminderEntity.departureTime/1000)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<WeatherDataObject>() {
                    @Override
                    public void accept(WeatherDataObject weatherDataObject) throws Exception {
                        //save current weather
                        CurrentWeatherEntity currentWeatherEntity = new CurrentWeatherEntity();
                        currentWeatherEntity.locationId = locationEntity.locationId;
                        currentWeatherEntity.set(weatherDataObject.currently);
                        currentWeatherEntity.timezoneOffsetDouble = weatherDataObject.offset;
                        currentWeatherEntity.timezone = weatherDataObject.timezone;
                        // The reminder's own row is updated in place: a second row for the
                        // location would replace it and, through the foreign key, delete the reminder.
                        currentWeatherEntity.id = reminderEntity.currentWeatherId;
                        // The update matches the row by its primary key, which was set from
                        // reminderEntity.currentWeatherId above.
                        currentWeatherDao.updateCurrentWeather(currentWeatherEntity);
                        //save hourly
                        saveHourlyWeather(weatherDataObject, locationEntity.locationId);
                        //save daily
                        saveDailyWeather(weatherDataObject, locationEntity.locationId);
                        // Emits both the raw response and the unchanged reminder that was passed
                        // in, so listeners on either subject learn that the refresh has finished.
                        weatherDataObjectObservable.onNext(weatherDataObject);
                        reminderEntityResponse.onNext(reminderEntity);
                    }
        }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorMessage.onNext(noConnectionMessage);
                        Crashlytics.logException(throwable);
                    }
        }));
    }

    /**
     * The reminder row is written on a new thread while the weather refresh starts at once, so the
     * two run in no fixed order. updateReminderWeather reads only locationId, departureTime and
     * currentWeatherId from the entity.
     */
    public void updateReminder(final ReminderEntity reminderEntity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                reminderDao.updateReminder(reminderEntity);
            }
        }).start();
        updateReminderWeather(reminderEntity);
    }

    public Observable<WeatherDataObject> weatherDataObjectObservable() {
        return weatherDataObjectObservable;
    }


    /**
     * A locationId of -111 skips the delete, so any rows for that id stay and the new rows are
     * added beside them.
     */
    private void deleteDaily(int locationId) {
        if(locationId != -111)
            dailyWeatherDao.deleteForLocationId(locationId);
    }

    private void deleteHourly(int locationId) {
        if(locationId != -111)
            hourlyWeatherDao.deleteForLocationId(locationId);
    }

    /**
     * Only the Unsplash search is used to look up images for the weather.
     */
    private void getImageForWeather(String query, int locationId) {
        unsplashImage(query, locationId);
    }

    // Fetches fresh weather only when none is stored or the stored data is at least 4 minutes old.
    private void getLatestWeather(final int locationId) {
        // The DAO read and blockingFirst both block, so the whole check runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CurrentWeatherEntity currentWeatherEntity = currentWeatherDao.getCurrentWeatherEntity(locationId);
                // Loaded before the freshness test, so this call waits for the location row even
                // when no fetch follows.
                final LocationEntity locationEntity = locationDao.getLocationForId(locationId).blockingFirst();

                // 240000 ms is 4 minutes. Data stored at time t is refetched from t+240000 onward,
                // but not at t+239999.
                if (currentWeatherEntity == null || System.currentTimeMillis() - currentWeatherEntity.lastUpdateTime >= 240000L) {
                    // -111 tells saveCurrentWeather to insert a new row; otherwise the existing
                    // row is updated in place and keeps its id.
                    final int currId = currentWeatherEntity != null ? currentWeatherEntity.id : -111;

                    disposable.add(apiService.getWeatherData(locationEntity.latitude, locationEntity.longitude)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<WeatherDataObject>() {
                            @Override
                            public void accept(WeatherDataObject weatherDataObject) throws Exception {
                                // The boolean result is ignored. The image search then uses the
                                // current summary text as its query.
                                saveWeatherData(weatherDataObject, currId, locationId);
                                getImageForWeather(weatherDataObject.currently.summary, locationId);
                            }
                        }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        errorMessage.onNext(noConnectionMessage);
                                        Crashlytics.logException(throwable);
                                        Timber.d(throwable);
                                    }
                                }
                            )
                    );
                }
            }
        }).start();
    }

    /**
     * The query is appended to the URL without encoding.
     */
    private Observable<PixbayObject> getPixbayImage(String query) {
        String url = "https://pixabay.com/api/?key=YOUR_PIXABAY_API_KEY&image_type=photo&q=" + query;
        return apiService.getPixbayImages(url);
    }

    private Observable<UnsplashObject> getUnsplashImage(String query) {
        // Underscores become "+", which the query string reads as spaces, so "partly_cloudy" is
        // sent as "partly+cloudy". The search asks for up to 100 landscape results.
        String url = "https://api.unsplash.com/search/photos/?client_id=YOUR_UNSPLASH_ACCESS_KEY&orientation=landscape&per_page=100&query=" + query.replace("_", "+");
        return apiService.getUnsplashImages(url);
    }

    /**
     * Picks one random hit and stores it with location id -111, the marker value that the delete
     * helpers use.
     */
    private void pixbayImage(String query) {
        disposable.add(getPixbayImage(query)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Consumer<PixbayObject>() {
                @Override
                public void accept(PixbayObject pixbayObject) throws Exception {
                    WeatherImage img = new WeatherImage();
                    Random random = new Random();
                    // nextInt(size) yields an index from 0 to size-1, so 20 hits give 0 through
                    // 19.
                    int num = random.nextInt(pixbayObject.hits.size());
                    img.url = pixbayObject.hits.get(num).webformatURL;
                    img.attributeText = String.format("Photo by: %s / Pixbay", pixbayObject.hits.get(num).user);
                    img.attributeUrl = "https://pixabay.com/";
                    saveImage(img, -111);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Crashlytics.logException(throwable);
                }
            })
        );
    }

    /**
     * Both -100 and -111 mean that no row exists yet, which leads to an insert. Any other id
     * updates that row. The method returns either the new row id or the number of rows updated.
     */
    private int saveCurrentWeather(WeatherDataObject weatherDataObject, int currentWeatherId, int locationId) {
        CurrentWeatherEntity currentWeatherEntity = new CurrentWeatherEntity();
        currentWeatherEntity.locationId = locationId;
        currentWeatherEntity.set(weatherDataObject.currently);
        currentWeatherEntity.timezoneOffsetDouble = weatherDataObject.offset;
        currentWeatherEntity.timezone = weatherDataObject.timezone;
        if(currentWeatherId == -100 || currentWeatherId == -111)
            return (int) currentWeatherDao.insertCurrentWeather(currentWeatherEntity);
        else {
            currentWeatherEntity.id = currentWeatherId;
            return currentWeatherDao.updateCurrentWeather(currentWeatherEntity);
        }
    }

    /**
     * Deletes the location's existing day rows first, so each save replaces the forecast rather
     * than appending to it. The method returns how many ids the batch insert produced.
     */
    private int saveDailyWeather(WeatherDataObject weatherDataObject, int locationId) {
        deleteDaily(locationId);
        List<DailyWeatherEntity> dailyWeatherEntities = new ArrayList<>();
        // One entity is built per forecast index; set copies the entry at index i from the daily
        // block.
        for(int i = 0; i < weatherDataObject.daily.data.size(); i++) {
            DailyWeatherEntity dailyWeatherEntity = new DailyWeatherEntity();
            dailyWeatherEntity.locationId = locationId;
            dailyWeatherEntity.set(weatherDataObject.daily, i);
            dailyWeatherEntity.timezone = weatherDataObject.timezone;
            dailyWeatherEntities.add(dailyWeatherEntity);
        }
        long[] inserted = dailyWeatherDao.insertDailyWeather(dailyWeatherEntities.toArray(new DailyWeatherEntity[dailyWeatherEntities.size()]));
        return inserted.length;
    }

    /**
     * Uses the same delete-then-insert scheme as saveDailyWeather, applied to hourly rows.
     */
    private int saveHourlyWeather(WeatherDataObject weatherDataObject, int locationId) {
        deleteHourly(locationId);
        List<HourlyWeatherEntity> hourlyWeatherEntities = new ArrayList<>();
        for(int i = 0; i < weatherDataObject.hourly.data.size(); i++) {
            HourlyWeatherEntity hourlyWeatherEntity = new HourlyWeatherEntity();
            hourlyWeatherEntity.locationId = locationId;
            hourlyWeatherEntity.set(weatherDataObject.hourly, i);
            hourlyWeatherEntity.timezone = weatherDataObject.timezone;
            hourlyWeatherEntities.add(hourlyWeatherEntity);
        }
        long[] inserted = hourlyWeatherDao.insertHourlyWeather(hourlyWeatherEntities.toArray(new HourlyWeatherEntity[hourlyWeatherEntities.size()]));
        return inserted.length;
    }

    /**
     * Converts the UI image model into its Room entity and hands it to saveWeatherImage, which
     * performs the insert asynchronously.
     */
    private void saveImage(WeatherImage weatherImage, int locationId) {
        WeatherImageEntity weatherImageEntity = new WeatherImageEntity();
        weatherImageEntity.attributionText = weatherImage.attributeText;
        weatherImageEntity.attributionUrl = weatherImage.attributeUrl;
        weatherImageEntity.imageUrl = weatherImage.url;
        weatherImageEntity.locationId = locationId;
        saveWeatherImage(weatherImageEntity);
    }

    private void saveWeatherImage(final WeatherImageEntity imageEntity) {
        // The insert runs on the IO scheduler, so callers on the main thread do not touch the
        // database. A failed insert, as for a place removed meanwhile, is only logged.
        disposable.add(Completable.fromRunnable(new Runnable() {
            @Override
            public void run() {
                imageDao.insertWeatherImage(imageEntity);
            }
        })
        .subscribeOn(Schedulers.io())
        .doOnError(Utils.LOG_ERROR)
        .onErrorComplete()
        .subscribe());
    }

    /**
     * The random pick runs on the main thread because of observeOn, and saveImage then moves the
     * insert to the IO scheduler.
     */
    private void unsplashImage(String query, final int locationId) {
        disposable.add(getUnsplashImage(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<UnsplashObject>() {
                               @Override
                               public void accept(UnsplashObject unsplashObject) throws Exception {
                                   WeatherImage img = new WeatherImage();
                                   Random random = new Random();
                                   // Chooses one result at random from those returned, so repeated
                                   // refreshes can show different photos for the same weather.
                                   int num = random.nextInt(unsplashObject.results.size());
                                   img.url = unsplashObject.results.get(num).urls.regular;
                                   img.attributeText = String.format("Photo by: %s / Unsplash", unsplashObject.results.get(num).user.name);
                                   // Builds the photographer's profile link from the result's
                                   // username, with referral parameters attached for attribution.
                                   img.attributeUrl = String.format("https://unsplash.com/@%s?utm_source=%s&utm_medium=referral", unsplashObject.results.get(num).user.username, "Weather_Now_-_Forecast,_Radar_&_Severe_Alert");
                                   saveImage(img, locationId);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Crashlytics.logException(throwable);
                               }
                           }
                )
        );
    }

}
