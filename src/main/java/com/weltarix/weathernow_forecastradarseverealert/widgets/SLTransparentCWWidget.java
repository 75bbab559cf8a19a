/*
 * Shows one line of current weather, today's high and low and the location name in each widget
 * instance. onUpdate injects the repository and formatter, then calls updateAppWidget for each
 * widget id. That method builds one RemoteViews with a tap action and subscribes to three
 * repository streams, reading on the io scheduler and applying results on the main thread. Each
 * callback sets its own views in the shared RemoteViews and pushes all of it. Every subscription
 * goes into one CompositeDisposable, which is cleared on deletion or when the widget is disabled.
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

public class SLTransparentCWWidget extends AppWidgetProvider {

    @Inject
    Repository repository;

    @Inject
    ConverterAndFormatter formatter;

    /**
     * Made in the constructor, so the clear calls below always have a container, even before any
     * update.
     */
    private CompositeDisposable disposable;
    /**
     * Replaced on every onUpdate and read by each current-weather callback to turn icon names into
     * bitmaps.
     */
    private IconManager iconManager;

    public SLTransparentCWWidget(){
        disposable = new CompositeDisposable();
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Disposes every subscription this provider object holds, not just those of the deleted
        // ids, and keeps the container reusable.
        disposable.clear();
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        disposable.clear();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        ReferenceApp referenceApp = (ReferenceApp) context.getApplicationContext();
        // Must run before the loop: updateAppWidget reads repository and formatter at once.
        referenceApp.getDaggerAppComponent().doInjection(this);

        final int N = appWidgetIds.length;
        // Created before the loop so that callbacks from any instance find it set.
        iconManager = new IconManager(context);

        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Requires repository, formatter and iconManager to be set first, as onUpdate does before
     * calling it. Each call starts three subscriptions that stay in disposable until they end or
     * are cleared.
     */
    public void updateAppWidget(final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId) {
        // Request code 0 and an equal intent for every instance mean that all of them share one
        // PendingIntent to SplashScreenActivity.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, SplashScreenActivity.class), 0);
        // This one RemoteViews is captured by all three callbacks, so each push carries every
        // field set so far.
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.sl_transparent_cw_widget);
        views.setOnClickPendingIntent(R.id.root_ly, pendingIntent);


        // Reads the location saved for this widget id; all three streams query with it.
        int locationId = Utils.getWidgetLocationId(context, appWidgetId);

        // current weather
        disposable.add(
                repository.getCurrentWeather(locationId,false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CurrentWeatherEntity>() {
                            @Override
                            public void accept(CurrentWeatherEntity currentWeatherEntity) throws Exception {
                                // A null entity skips the push, so the earlier text and icon stay.
                                if(currentWeatherEntity!=null){
                                    String temp = formatter.temperature(currentWeatherEntity.currentWeather.temperature);
                                    views.setTextViewText(R.id.weather_condition_tv, currentWeatherEntity.currentWeather.summary);
                                    // If the formatter returns "21°", the text is "21° - ".
                                    views.setTextViewText(R.id.temp_tv, String.format("%s - ",temp));
                                        // The stored fraction is shown as a percentage: 0.4 gives " Rain: 40%".
                                        views.setTextViewText(R.id.precip_prob_tv, " Rain: "+formatter.percent(currentWeatherEntity.currentWeather.precipProbability));

                                    // The icon is drawn as a bitmap by iconManager from the icon
                                    // name and set as an image, not as a resource.
                                    views.setImageViewBitmap(R.id.weather_condition_iv, iconManager.getIconBitmap(currentWeatherEntity.currentWeather.icon));
                                    // Sends the full views, including high, low or name values
                                    // that arrived earlier.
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
                                // Only the first daily entry is shown. A null or empty list skips
                                // the update. Formatter output "25°" and "14°" gives "25° / 14°".
                                if(dailyWeatherEntities!=null && dailyWeatherEntities.size()>0){
                                    String hiLo = String.format("%s / %s",
                                            formatter.temperature(dailyWeatherEntities.get(0).dailyDetail.temperatureHigh),
                                            formatter.temperature(dailyWeatherEntities.get(0).dailyDetail.temperatureLow));
                                    views.setTextViewText(R.id.hi_lo_temp_tv, hiLo);
                                    // Pushes only when a first entry exists; otherwise the earlier
                                    // high and low text remains.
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
                                // With no stored location the name field is left as it was.
                                if(locationEntity!=null){
                                    views.setTextViewText(R.id.location_name_tv, locationEntity.locationName);
                                    appWidgetManager.updateAppWidget(appWidgetId, views);
                                }
                            }
                        }, Utils.LOG_ERROR)
        );
    }


}
