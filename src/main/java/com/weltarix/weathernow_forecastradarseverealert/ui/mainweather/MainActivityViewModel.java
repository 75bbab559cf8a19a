/*
 * The constructor forwards the repository's error stream to a single-delivery event.
 * getWeatherData opens three streams for locationId on the io scheduler and delivers them on the
 * main thread. The current row and the daily rows both land in fields and call showWeather.
 * showWeather publishes a MainWeatherData and the daily list only once both are present.
 * setLocationName patches the name into whatever was last published. Callers must call
 * setLocationId before getWeatherData, because the streams read the id when they are opened.
 * onCleared disposes all four subscription groups. Demo, time zone, purchase and rating state live
 * in SharedPreferences.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.weltarix.weathernow_forecastradarseverealert.billing.SingleLiveEvent;
import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.DailyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.room.CurrentWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.DailyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.WeatherImageEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.drawer.DrawerData;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds the main screen: the chosen location's current weather, its daily list and picture, and
 * the drawer's locations. Weather is shown once both the current row and the daily rows of the
 * location have arrived.
 */
public class MainActivityViewModel extends ViewModel {

    /**
     * The repository supplies every stream and write used here.
     */
    private Repository repository;
    /**
     * Turns raw numbers and epoch seconds into the strings shown on screen.
     */
    private ConverterAndFormatter format;
    private SharedPreferences sharedPreferences;
    /**
     * Holds the error subscription made in the constructor, which lasts until onCleared.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    // Replaced on each call of the method that fills them.
    private CompositeDisposable weatherDisposable = new CompositeDisposable();
    /**
     * setLocationName clears this before subscribing, so only one name stream is live at a time.
     */
    private CompositeDisposable locationNameDisposable = new CompositeDisposable();
    /**
     * Cleared at the start of each getLocationsWithTemp call.
     */
    private CompositeDisposable drawerDisposable = new CompositeDisposable();

    /**
     * 1 is the device location, saved first by MainActivity.
     */
    private int locationId = 1;
    /**
     * Null until the first location row arrives.
     */
    private LocationEntity location;
    /**
     * Copied into each new MainWeatherData. It is null there if the weather is drawn before the
     * name arrives, until the name stream patches it in.
     */
    private String locationName;
    /**
     * Set from the last picture published. It is compared with each new emission to skip repeats,
     * and reset to null whenever the location streams restart.
     */
    private String imageUrl;
    /**
     * The latest rows for locationId. Null means the row has not arrived since the last
     * getWeatherData call.
     */
    private CurrentWeatherEntity currentWeather;
    private List<DailyWeatherEntity> dailyWeather;

    private MutableLiveData<MainWeatherData> data = new MutableLiveData<>();
    private MutableLiveData<List<DailyWeatherData>> liveDailyDetails = new MutableLiveData<>();
    private MutableLiveData<List<DrawerData>> liveDrawerData = new MutableLiveData<>();
    private MutableLiveData<WeatherImage> liveWeatherImage = new MutableLiveData<>();
    /**
     * Single-delivery, so an error already shown does not reappear when the screen re-observes
     * after a rotation.
     */
    private SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    public MainActivityViewModel(Repository repository, ConverterAndFormatter format,
                                 SharedPreferences sharedPreferences) {
        this.repository = repository;
        this.format = format;
        this.sharedPreferences = sharedPreferences;

        // This subscription has no error consumer. It ends only when onCleared clears disposable.
        disposable.add(repository.getErrorMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        errorMessage.postValue(s);
                    }
                }));
    }

    void checkDemoExpiration() {
        // Called only for its side effect of ending an expired demo. The result is dropped.
        isDemoMode(sharedPreferences);
    }

    /**
     * The demo counts only while the clock reads from its start to 30 minutes after it. A check
     * outside that window ends it, in case its timer died with the process or the clock was set back.
     */
    public static boolean isDemoMode(SharedPreferences sharedPreferences) {
        // Milliseconds since the stored start. If the key is missing, the start counts as 0, so
        // the span is the whole current epoch time and the demo ends. Example: a start of
        // 1,000,000 and a clock of 2,500,000 give 1,500,000 ms, which is 25 minutes, so the demo
        // continues.
        long demoTime = System.currentTimeMillis() - sharedPreferences.getLong("demo_start_time", 0);
        // The window is 30 × 60 × 1000 = 1,800,000 ms. A negative span means the clock is before
        // the start.
        if (Utils.isDemoMode(sharedPreferences) && (demoTime < 0 || demoTime >= 30 * 60 * 1000L)) {
            Utils.disableDemoMode(sharedPreferences);
        }
        // Reads the flag again, so the result reflects a demo that was just ended.
        return Utils.isDemoMode(sharedPreferences);
    }

    void enableDemoMode() {
        Utils.enableDemoMode(sharedPreferences);
    }

    MutableLiveData<MainWeatherData> getData() {
        return data;
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    MutableLiveData<List<DailyWeatherData>> getLiveDailyDetails() {
        return liveDailyDetails;
    }

    MutableLiveData<List<DrawerData>> getLiveDrawerData() {
        return liveDrawerData;
    }

    MutableLiveData<WeatherImage> getLiveWeatherImage() {
        return liveWeatherImage;
    }

    int getLocationId() {
        return locationId;
    }

    /**
     * The chosen location, once its row has arrived.
     */
    LocationEntity getLocation() {
        return location;
    }

    /**
     * The drawer lists the saved locations that have weather and a picture, the device location
     * first.
     */
    void getLocationsWithTemp() {
        // Without this, a second call would leave two streams both writing liveDrawerData.
        drawerDisposable.clear();
        drawerDisposable.add(repository.getLocationsWithTemp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LocationDao.LocationWithTemp>>() {
                    @Override
                    public void accept(List<LocationDao.LocationWithTemp> locations) throws Exception {
                        // Keeps the query's order, one row per location. An empty result publishes
                        // an empty list.
                        List<DrawerData> drawerData = new ArrayList<>();
                        for (LocationDao.LocationWithTemp location : locations) {
                            DrawerData row = new DrawerData();
                            row.setDrawerData(location, format);
                            drawerData.add(row);
                        }
                        liveDrawerData.setValue(drawerData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged. The stream then terminates, and the drawer keeps
                        // its last list until this method is called again.
                        Crashlytics.logException(throwable);
                    }
                }));
    }

    /**
     * Current weather (refreshed from the server when it is old), daily list and picture of the
     * chosen location. An earlier location's subscriptions end here.
     */
    void getWeatherData() {
        // Disposing first stops a late emission from the previous location from filling the fields
        // that are reset next.
        weatherDisposable.clear();
        // Resets these, so showWeather waits for both of the new location's rows and the picture
        // comparison starts over.
        currentWeather = null;
        dailyWeather = null;
        imageUrl = null;

        // The stream stays open, so each later emission replaces currentWeather and redraws.
        weatherDisposable.add(repository.getCurrentWeather(locationId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CurrentWeatherEntity>() {
                    @Override
                    public void accept(CurrentWeatherEntity currentWeatherEntity) throws Exception {
                        currentWeather = currentWeatherEntity;
                        showWeather();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Crashlytics.logException(throwable);
                    }
                }));

        // Each emission replaces the whole list. An empty list makes showWeather return, leaving
        // the old screen in place.
        weatherDisposable.add(repository.getDailyWeather(locationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DailyWeatherEntity>>() {
                    @Override
                    public void accept(List<DailyWeatherEntity> dailyWeatherEntities) throws Exception {
                        dailyWeather = dailyWeatherEntities;
                        showWeather();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Crashlytics.logException(throwable);
                    }
                }));

        // Publishes a picture whenever the url differs from the last one, including a null url.
        weatherDisposable.add(repository.getWeatherImage(locationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WeatherImageEntity>() {
                    @Override
                    public void accept(WeatherImageEntity imageEntity) throws Exception {
                        // Any saved picture re-runs the query; the screen reloads (and closes the
                        // drawer) only when this location's picture changed.
                        if (imageEntity.imageUrl != null && imageEntity.imageUrl.equals(imageUrl)) return;
                        // Remembered here, so the next emission with the same url returns early
                        // above.
                        imageUrl = imageEntity.imageUrl;
                        WeatherImage weatherImage = new WeatherImage();
                        weatherImage.url = imageEntity.imageUrl;
                        weatherImage.attributeText = imageEntity.attributionText;
                        weatherImage.attributeUrl = imageEntity.attributionUrl;
                        liveWeatherImage.setValue(weatherImage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Crashlytics.logException(throwable);
                    }
                }));

        // Restarts the name stream for the same id, so the header follows this location.
        setLocationName(locationId);
    }

    boolean isDemoMode() {
        // Also ends an expired demo as it checks.
        return isDemoMode(sharedPreferences);
    }

    /**
     * True while times show in the device's zone instead of the location's.
     */
    boolean isLocalTimezone() {
        // The default false means times are shown in the location's time zone.
        return sharedPreferences.getBoolean("local_timezone", false);
    }

    boolean isPremium() {
        // The default false means not premium.
        return sharedPreferences.getBoolean("purchased", false);
    }

    /**
     * 200 rate now; 201 and 202 decline. Any answer ends the question.
     */
    void rateAnswer(int answer) {
        sharedPreferences.edit().putInt("rate_answer", answer).apply();
    }

    void removeLocation(int locationId) {
        // Does not change locationId, so the current streams keep following the stored id.
        repository.removeLocation(locationId);
    }

    void removePurchase() {
        // Two separate edits: the purchase record is cleared first, then the flag. apply writes to
        // memory at once and to disk later.
        sharedPreferences.edit().putString("purchased_item", null).apply();
        sharedPreferences.edit().putBoolean("purchased", false).apply();
    }

    void saveLocation(Context context, double latitude, double longitude, String name, int isCurrent) {
        // Any isCurrent value is passed through unchanged, and the last argument is always 0.
        repository.saveLocation(context, latitude, longitude, name, isCurrent, 0);
    }

    void savePurchase(Purchase purchase) {
        // Gson serializes the Purchase's fields reflectively. The JSON is stored before the
        // premium flag, and removePurchase clears both.
        Gson gson = new Gson();
        String purchaseJson = gson.toJson(purchase);
        sharedPreferences.edit().putString("purchased_item", purchaseJson).apply();
        sharedPreferences.edit().putBoolean("purchased", true).apply();
    }

    void setLocationId(int locationId) {
        // Only stores the id. The streams switch to it on the next getWeatherData call.
        this.locationId = locationId;
    }

    /**
     * Shows the saved name of the location, which follows the row when it is renamed.
     */
    void setLocationName(int locationId) {
        locationNameDisposable.clear();
        // Emits again whenever the row changes, so a rename updates the header.
        locationNameDisposable.add(repository.getLocationForId(locationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LocationEntity>() {
                    @Override
                    public void accept(LocationEntity locationEntity) throws Exception {
                        // Set before the name, so getLocation returns the row even while the
                        // weather is still loading.
                        location = locationEntity;
                        locationName = locationEntity.locationName;
                        // Modifies the published object in place and sets it again, so observers
                        // redraw. If nothing is published yet, showWeather picks up locationName
                        // when it builds one.
                        MainWeatherData mainWeatherData = data.getValue();
                        if (mainWeatherData != null) {
                            mainWeatherData.locationName = locationName;
                            data.setValue(mainWeatherData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Crashlytics.logException(throwable);
                    }
                }));
    }

    /**
     * The card shows until the user answers it.
     */
    boolean showRate() {
        // rateAnswer stores 200, 201 or 202, so any answer makes this false for good.
        return sharedPreferences.getInt("rate_answer", 0) == 0;
    }

    /**
     * Switches between the location's time zone and the device's, and shows the times again.
     */
    void toggleTimeSettings() {
        // Flips the stored flag.
        sharedPreferences.edit().putBoolean("local_timezone", !isLocalTimezone()).apply();
        // Redraws from the rows already held. It does nothing if they have not both arrived.
        showWeather();
    }

    void updateAll() {
        repository.updateAllWeather();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing all four groups stops callbacks from writing LiveData after the ViewModel is
        // gone.
        disposable.clear();
        weatherDisposable.clear();
        locationNameDisposable.clear();
        drawerDisposable.clear();
    }

    /**
     * Builds the screen from the latest current and daily rows. The weather is set before the
     * daily list, whose observer reads the weather's moon phase.
     */
    private void showWeather() {
        // Nothing until both have arrived; an empty daily list comes between a delete and the
        // insert of a refresh.
        if (currentWeather == null || dailyWeather == null || dailyWeather.size() == 0) return;

        // Only the first daily row is treated as today.
        CurrentlyObject currently = currentWeather.currentWeather;
        DailyObject.DailyDetailObject today = dailyWeather.get(0).dailyDetail;
        // The location's zone comes from the current row and is passed to every date and time
        // format below.
        String timezone = currentWeather.timezone;

        MainWeatherData mainWeatherData = new MainWeatherData();
        mainWeatherData.locationName = locationName;
        // Joins date and time as "date, time" for the moment of the current reading.
        mainWeatherData.time = String.format("%s, %s", format.date(currently.time, timezone), format.time(currently.time, timezone));
        mainWeatherData.temperature = format.temperature(currently.temperature);
        mainWeatherData.apparentTemperature = format.temperature(currently.apparentTemperature);
        mainWeatherData.highTemp = format.temperature(today.temperatureHigh);
        mainWeatherData.lowTemp = format.temperature(today.temperatureLow);
        mainWeatherData.weatherCondition = currently.summary;
        mainWeatherData.summary = today.summary;
        mainWeatherData.cloudCover = format.cloudCover(currently.cloudCover);
        mainWeatherData.dewPoint = format.temperature(currently.dewPoint);
        mainWeatherData.humidity = format.percent(currently.humidity);
        mainWeatherData.precipIntensity = format.precipitation(currently.precipIntensity);
        mainWeatherData.precipProbability = format.percent(currently.precipProbability);
        mainWeatherData.pressure = format.pressure(currently.pressure);
        mainWeatherData.visibility = format.distance(currently.visibility);
        // The index is shown raw, for example "UV 3".
        mainWeatherData.uvIndex = "UV " + currently.uvIndex;
        mainWeatherData.uvCondition = format.uVIndexCondition(currently.uvIndex);
        mainWeatherData.windSpeed = format.speed(currently.windSpeed);
        mainWeatherData.windBearing = format.windDirection(currently.windBearing);
        mainWeatherData.moonPhase = format.moonPhase(today.moonPhase);
        // The raw phase value is kept next to the formatted text.
        mainWeatherData.moonPhaseDouble = today.moonPhase;

        // After today's sunset the next sunrise is tomorrow's.
        long now = System.currentTimeMillis() / 1000;
        // Uses today's times unless the check below moves on to tomorrow.
        DailyObject.DailyDetailObject sunDay = today;
        // Example: sunset 20:00, now 21:00 and a second day present: tomorrow's times are used,
        // now is before tomorrow's sunrise, and "Sunrise" is shown. With one day only, today's
        // times stay, and after sunset the label reads "Sunset".
        if (now > today.sunsetTime && dailyWeather.size() > 1)
            sunDay = dailyWeather.get(1).dailyDetail;
        mainWeatherData.sunriseTime = format.time(sunDay.sunriseTime, timezone);
        mainWeatherData.sunsetTime = format.time(sunDay.sunsetTime, timezone);
        // At 10:00 with today's sunrise at 06:00 this is false, so the card shows sunset.
        mainWeatherData.showSunriseTime = now < sunDay.sunriseTime;
        mainWeatherData.sunPosition = mainWeatherData.showSunriseTime ? "Sunrise" : "Sunset";

        // Published before the list, so the list's observer can read this value.
        data.setValue(mainWeatherData);

        // view types: 101 = header, 100 = daily row, 103 = last update footer
        List<DailyWeatherData> dailyList = new ArrayList<>();
        DailyWeatherData header = new DailyWeatherData();
        header.viewType = 101;
        header.title = "This week";
        // The header text comes from the first entity's own summary, not from its daily detail.
        header.description = dailyWeather.get(0).summary;
        dailyList.add(header);

        // Every day, today included, gets a row between the header and the footer.
        for (DailyWeatherEntity entity : dailyWeather) {
            DailyWeatherData row = new DailyWeatherData();
            row.viewType = 100;
            row.day = format.getDayName(entity.dailyDetail.time);
            // High and low joined by one space, for example "20° 12°" if format renders a degree
            // sign.
            row.temperature = format.temperature(entity.dailyDetail.temperatureHigh)
                    + " " + format.temperature(entity.dailyDetail.temperatureLow);
            row.summary = entity.dailyDetail.summary;
            row.icon = entity.dailyDetail.icon;
            // The raw epoch time is kept alongside the formatted day name.
            row.time = entity.dailyDetail.time;
            dailyList.add(row);
        }

        DailyWeatherData footer = new DailyWeatherData();
        footer.viewType = 103;
        // Passes null for the zone, unlike the other times, which use the location's.
        footer.title = format.time(currentWeather.lastUpdateTime, null);
        dailyList.add(footer);

        // Header, then one row per day, then the footer, so the list always has the day count plus
        // two entries.
        liveDailyDetails.setValue(dailyList);
    }
}
