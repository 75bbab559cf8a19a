/*
 * Fills each instance of a home-screen widget with the current weather and the name of the
 * location saved for that widget. onUpdate injects the repository and formatter, then for each
 * widget id reads the saved location id and builds one RemoteViews whose root opens
 * SplashScreenActivity. It then opens two subscriptions, one for current weather and one for the
 * location. Both callbacks write into that same RemoteViews and each pushes it to
 * AppWidgetManager, so the later push carries the fields of both. The subscriptions collect in one
 * CompositeDisposable that onDeleted and onDisabled clear.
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

import javax.inject.Inject;

/**
 * Implementation of App Widget functionality.
 */
public class WidgetCurrentMin extends AppWidgetProvider {

    /**
     * Rebuilt from the context on every onUpdate and read by the weather callback to turn the icon
     * code into a bitmap.
     */
    private IconManager iconManager;
    @Inject
    Repository repository;

    /**
     * Holds every subscription opened by onUpdate on this instance, across all widget ids.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    ConverterAndFormatter formatter;


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Clearing disposes all held subscriptions, not only those of the deleted ids, and leaves
        // the container usable for later adds.
        disposable.clear();
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        disposable.clear();
    }

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        ((ReferenceApp)context.getApplicationContext()).getDaggerAppComponent().doInjection(this);
        final int N = appWidgetIds.length;
        // Created before the loop because the callbacks below run later and read this field.
        iconManager = new IconManager(context);
        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int i=0; i<N; i++) {
            final int appWidgetId = appWidgetIds[i];
            // Reads the id that WidgetConfigurationActivity stored with Utils.saveWidgetLocationId
            // under this widget id.
            final int locId = Utils.getWidgetLocationId(context,appWidgetId);
            // Create an Intent to launch SplashScreenActivity
            Intent splashActivity = new Intent(context, SplashScreenActivity.class);
            // Every widget uses the same intent with request code 0, so all instances share one
            // PendingIntent that opens the splash screen.
            final PendingIntent pendingIntent = PendingIntent.getActivity(context,0,splashActivity,0);
            // Get the layout for the App Widget and attach an on-click listener
            // to its root layout

                final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_current_min);
                views.setOnClickPendingIntent(R.id.root_ly, pendingIntent);


            // Runs the lookup on an I/O thread and applies the result on the main thread. Errors
            // go to Utils.LOG_ERROR, and this callback then pushes nothing.
            disposable.add(
                    repository.getCurrentWeather(locId,false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CurrentWeatherEntity>() {
                            @Override
                            public void accept(CurrentWeatherEntity currentWeatherEntity) throws Exception {
                                // With no entity, nothing is written or pushed by this callback.
                                if (currentWeatherEntity!= null) {
                                    String temperature = formatter.temperature(currentWeatherEntity.currentWeather.temperature);
                                    views.setTextViewText(R.id.weather_condition_tv, currentWeatherEntity.currentWeather.summary);
                                    views.setTextViewText(R.id.temp_tv, temperature);
                                    views.setImageViewBitmap(R.id.weather_condition_iv, iconManager.getIconBitmap(currentWeatherEntity.currentWeather.icon));
                                    String date = formatter.todaysDate();
                                    views.setTextViewText(R.id.day_tv,date);
                                    // Instruct the widget manager to update the widget
                                    appWidgetManager.updateAppWidget(appWidgetId, views);
                                }
                            }
                        }, Utils.LOG_ERROR)
            );
            disposable.add(
                    repository.getLocationForId(locId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<LocationEntity>() {
                                @Override
                                public void accept(LocationEntity locationEntity) throws Exception {
                                    // Pushes the same views again, so any weather fields already
                                    // set on them go out together with the name.
                                    if (locationEntity!= null){
                                        views.setTextViewText(R.id.location_name_tv,locationEntity.locationName);
                                        appWidgetManager.updateAppWidget(appWidgetId, views);
                                    }
                                }
                            }, Utils.LOG_ERROR)
            );
        }
    }
}
