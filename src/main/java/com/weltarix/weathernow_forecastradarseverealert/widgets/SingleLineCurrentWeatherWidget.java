/*
 * Shows one line of current weather, today's high and low and the location name in each widget
 * instance. onUpdate injects the repository and formatter, makes a fresh IconManager and then
 * loops over the widget ids. For each id it builds one RemoteViews with a tap action and
 * subscribes to three repository streams, reading on the io scheduler and applying results on the
 * main thread. Every callback sets its own fields in that shared RemoteViews and pushes all of it.
 * All subscriptions go into one CompositeDisposable, which is cleared on deletion or when the
 * widget is disabled.
 */
package com.weltarix.weathernow_forecastradarseverealert.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.models.room.CurrentWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.DailyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.splash.SplashScreenActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.IconManager;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class SingleLineCurrentWeatherWidget extends AppWidgetProvider {

    @Inject
    Repository repository;

    @Inject
    ConverterAndFormatter formatter;

    /**
     * Created in the constructor so that onDeleted and onDisabled can clear it even before any
     * update.
     */
    private CompositeDisposable disposable;
    /**
     * Set in onUpdate and used by the current-weather callbacks of every instance in that update.
     */
    private IconManager iconManager;

    public SingleLineCurrentWeatherWidget(){
        disposable = new CompositeDisposable();
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // clear stops every subscription held here, for all instances and not only the deleted
        // ids, and leaves the container usable.
        disposable.clear();
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Last instance removed: streams still running stop pushing views.
        disposable.clear();
    }


    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        ReferenceApp referenceApp = (ReferenceApp) context.getApplicationContext();
        // Done before the loop because each subscription reads repository and formatter when it is
        // built or when its callback runs.
        referenceApp.getDaggerAppComponent().doInjection(this);

        final int N = appWidgetIds.length;
        iconManager = new IconManager(context);

        for (int i = 0; i < N; i++) {
            final int appWidgetId = appWidgetIds[i];
            // Each widget id has its own saved location, which all three streams below query.
            int locationId = Utils.getWidgetLocationId(context, appWidgetId);

            // Request code 0 with an equal intent gives every instance the same PendingIntent to
            // SplashScreenActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, SplashScreenActivity.class), 0);
            // Captured by all three callbacks, so their separate changes add up in this one
            // RemoteViews.
            final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.single_line_current_weather_widget);
            views.setOnClickPendingIntent(R.id.root_ly, pendingIntent);

            // current weather
            disposable.add(
                    repository.getCurrentWeather(locationId,false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<CurrentWeatherEntity>() {
                                @Override
                                public void accept(CurrentWeatherEntity currentWeatherEntity) throws Exception {
                                    // A null entity leaves the earlier text and icon in place.
                                    if(currentWeatherEntity!=null){
                                        String temp = formatter.temperature(currentWeatherEntity.currentWeather.temperature);
                                        views.setTextViewText(R.id.weather_condition_tv, currentWeatherEntity.currentWeather.summary);
                                        // Formatter output "21°" becomes "21° - ".
                                        views.setTextViewText(R.id.temp_tv, String.format("%s - ",temp));
                                        // The stored fraction is shown as a percentage: 0.4 gives
                                        // " Rain: 40%".
                                        views.setTextViewText(R.id.precip_prob_tv, " Rain: "+formatter.percent(currentWeatherEntity.currentWeather.precipProbability));
                                        // The icon name is turned into a bitmap by iconManager and
                                        // set as an image.
                                        views.setImageViewBitmap(R.id.weather_condition_iv, iconManager.getIconBitmap(currentWeatherEntity.currentWeather.icon));
                                        // Sends the whole RemoteViews, so high, low or location
                                        // values that arrived earlier are sent again.
                                        appWidgetManager.updateAppWidget(appWidgetId, views);
                                    }
                                }
                            }, Utils.LOG_ERROR)
            );

            // hi-lo temperature
            disposable.add(
                    repository.getDailyWeather(locationId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<DailyWeatherEntity>>() {
                                @Override
                                public void accept(List<DailyWeatherEntity> dailyWeatherEntities) throws Exception {
                                    // Only the first daily entry is used. A null or empty list
                                    // leaves the high and low text as it is. "25°" and "14°" give
                                    // "25° / 14°".
                                    if(dailyWeatherEntities!=null && dailyWeatherEntities.size()>0){
                                        String hiLo = String.format("%s / %s",
                                                formatter.temperature(dailyWeatherEntities.get(0).dailyDetail.temperatureHigh),
                                                formatter.temperature(dailyWeatherEntities.get(0).dailyDetail.temperatureLow));
                                        views.setTextViewText(R.id.hi_lo_temp_tv, hiLo);
                                        // Only a non-empty list reaches this push.
                                        appWidgetManager.updateAppWidget(appWidgetId, views);
                                    }
                                }
                            }, Utils.LOG_ERROR)
            );

            // location
            disposable.add(
                    repository.getLocationForId(locationId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<LocationEntity>() {
                                @Override
                                public void accept(LocationEntity locationEntity) throws Exception {
                                    // With no stored location the name view keeps its earlier
                                    // text.
                                    if(locationEntity!=null){
                                        views.setTextViewText(R.id.location_name_tv, locationEntity.locationName);
                                        appWidgetManager.updateAppWidget(appWidgetId, views);
                                    }
                                }
                            }, Utils.LOG_ERROR)
            );
        }
    }


}
